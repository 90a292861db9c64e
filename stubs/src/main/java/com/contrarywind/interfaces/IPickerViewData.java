package com.contrarywind.interfaces;

// Stand-in for Android-PickerView's IPickerViewData: an item that gives the text a picker shows for it.
public interface IPickerViewData {

    String getPickerViewText();
}
