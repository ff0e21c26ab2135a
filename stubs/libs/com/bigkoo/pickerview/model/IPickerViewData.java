/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
