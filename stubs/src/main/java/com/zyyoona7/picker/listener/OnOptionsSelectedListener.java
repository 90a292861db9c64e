// Stand-in for zyyoona7's OnOptionsSelectedListener: told the position and item of each wheel after a change.
package com.zyyoona7.picker.listener;

public interface OnOptionsSelectedListener<T> {

    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
