/*
 * Item for a two-level picker: the picker shows name, code identifies the choice, and child holds
 * the next level's items.
 */
package cn.com.norronix.gjj.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

/**
 * 两级选择数据：code/name，以及下一级的child列表
 */
public class Tree implements IPickerViewData {

    public String code;
    public String name;
    public ArrayList<Tree> child;

    /**
     * This constructor leaves child null until it is assigned.
     */
    public Tree(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
