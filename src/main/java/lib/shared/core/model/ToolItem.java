package lib.shared.core.model;

/**
 * One entry of a tools menu: its name and its icon (a drawable resource).
 */
public class ToolItem {
    private final String name;
    private final int icon;

    public ToolItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
