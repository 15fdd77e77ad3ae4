/*
 * VersionPresenter fills this from the version response, and it only stores values. version is an
 * int build code, while is_force is text, so test a forced update against the string "1", not a
 * number.
 */
package com.ralrero.user.ui.mine.bean;

/**
 * The latest app version: build code, forced flag ("1"), download url and change notes.
 */
public class VersionBean {
    private int version;
    private int switch_verson;
    private String is_force;
    private String url;
    private String readme;
    /**
     * version_name is the display name, kept apart from the numeric code in version.
     */
    private String version_name;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSwitch_verson() {
        return switch_verson;
    }

    public void setSwitch_verson(int switch_verson) {
        this.switch_verson = switch_verson;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
