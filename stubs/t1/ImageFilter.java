package t1;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Stand-in for utilcode's image file filter: files with an image extension.
 */
public class ImageFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && name.matches(".*\\.(png|jpe?g|gif|bmp|webp)");
    }
}
