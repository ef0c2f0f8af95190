/*
 * A category node with an id, a name and a select flag; MeditationTitleAdapter turns the flag into
 * the tab's selected state. Through _child, a node holds a list of nodes of the same type, so
 * categories can nest.
 */
package com.gz.tfw.healthysports.breed.bean.meditation;

import java.util.List;

public class MeditationMusicData {
    private int id;
    private String name;
    private boolean select;
    /**
     * Null unless set, so code that walks the tree has to check it before iterating.
     */
    private List<MeditationMusicData> _child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<MeditationMusicData> get_child() {
        return _child;
    }

    public void set_child(List<MeditationMusicData> _child) {
        this._child = _child;
    }
}
