package com.example.kamlesh.weone.pojo;

/**
 * One drawer menu entry: its icon and label.
 */
public class DrawerMenuPojo {
    private final int icon;
    private final String label;

    public DrawerMenuPojo(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
