package com.ralrero.user.ui.shoppingmall.home.model;

/** A category icon of the home grid; jump_type picks the target, jump_id is its id or url. */
public class ClassificationBean {
    private String name;
    private String thumb;
    private int jump_type;
    private String jump_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }
}
