// Stand-in for IndexableRecyclerView 1.3.0 (not served): an item the list indexes by a text field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the item is indexed by, e.g. a city name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin of the index text. */
    void setFieldPinyinIndexBy(String pinyin);
}
