/*
 * One gallery entry: the file path plus the flag marking it selected.
 */
package app.intruder.model;

public class ImageItem {
    public String path;
    public boolean selected;

    public ImageItem(String path) {
        this.path = path;
    }
}
