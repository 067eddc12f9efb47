/*
 * Static registry of the view hosts that the scan starts from. Hosts are only ever added, so the
 * tests set instance to null to start empty.
 */
package manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import host.ViewHost;

/**
 * The registered view hosts; instance is made when the first host is registered.
 */
public class ViewManager {
    public static ViewManager instance;

    private final List<ViewHost> viewHosts = new ArrayList<>();

    public static void addViewHost(ViewHost host) {
        if (instance == null) {
            instance = new ViewManager();
        }
        instance.viewHosts.add(host);
    }

    public Collection<ViewHost> getViewHosts() {
        // Returns the live list, so hosts added after the call show up in it.
        return viewHosts;
    }
}
