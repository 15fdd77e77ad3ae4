/*
 * Holds one node of a province and city tree for an indexable list. children nests further nodes
 * of the same type, and the index field the library reads and writes is name itself.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/** A province or city of the city picker, indexed by its name. */
public class AreaBean implements IndexableEntity {
    private String name;
    private String code;
    /**
     * Nested areas of the same type, such as the cities under a province.
     */
    private List<AreaBean> children;
    /**
     * Set by the indexing library through setFieldPinyinIndexBy; this class never reads it.
     */
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<AreaBean> children) {
        this.children = children;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing the index field overwrites name.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
