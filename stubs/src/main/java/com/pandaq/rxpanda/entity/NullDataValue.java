// Stand-in for RxPanda 1.0.x's NullDataValue: the values that stand for a null answer.
package com.pandaq.rxpanda.entity;

public class NullDataValue {

    public boolean defBoolean;
    public double defDouble;
    public float defFloat;
    public int defInt;
    public long defLong;
    public String defString;
}
