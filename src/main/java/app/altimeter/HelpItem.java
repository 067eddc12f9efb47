/*
 * Holds a help card's title and image resource id.
 */
package app.altimeter;

public class HelpItem {

    public String title;
    public int imageRes;
}
