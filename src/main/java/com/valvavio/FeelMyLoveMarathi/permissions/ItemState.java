/*
 * Pairs a label fixed at construction with a selection flag. The flag starts false and only
 * changes through setSelected.
 */
package com.valvavio.FeelMyLoveMarathi.permissions;

public class ItemState {
    private String label;
    private boolean selected = false;

    public ItemState(String name){
        label = name;
    }

    public String getLabel() {
        return label;
    }

    public void setSelected(boolean select){
        selected = select;
    }

    public boolean isSelected(){
        return selected;
    }
}
