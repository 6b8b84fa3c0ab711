package com.zalrarex.text.ios.model_os13;

/**
 * One row of the settings list: its id (which the settings screen switches on), its title, the
 * name of its icon drawable, its trailing widget code (0 none, 1 switch, 2 arrow, 3 minutes label)
 * and the switch state.
 */
public class SettingModelOS13 {
    private String id;
    private String name;
    private String nameIcon;
    private int statusIcon;
    private boolean isSwitch;

    public SettingModelOS13(String id, String name, String nameIcon, int statusIcon, boolean isSwitch) {
        this.id = id;
        this.name = name;
        this.nameIcon = nameIcon;
        this.statusIcon = statusIcon;
        this.isSwitch = isSwitch;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameIcon() {
        return nameIcon;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
