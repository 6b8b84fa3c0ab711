/*
 * Holds a theme's display name, its file name and a download flag. All three are set once in the
 * constructor and there are no setters, so an instance never changes after it is built.
 */
package com.zalrarex.text.ios.model_os13;

public class ThemeFileOS13 {
    private String themeName;
    private String themeNameFile;
    private boolean isDownload;

    public ThemeFileOS13(String themeName, String themeNameFile, boolean isDownload) {
        this.themeName = themeName;
        this.themeNameFile = themeNameFile;
        this.isDownload = isDownload;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeNameFile() {
        return themeNameFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    @Override
    public String toString() {
        // Quotes both names so that empty values or values with spaces stay visible in log output.
        return "ThemeFileOS13{" +
                "themeName='" + themeName + '\'' +
                ", themeNameFile='" + themeNameFile + '\'' +
                ", isDownload=" + isDownload +
                '}';
    }
}
