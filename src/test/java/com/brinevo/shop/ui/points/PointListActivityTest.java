/*
 * Opens the points list screen with the application started, and checks that it shows its title,
 * starts with an empty list and closes from its title back button.
 */
package com.brinevo.shop.ui.points;

import static com.brinevo.shop.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinevo.shop.ui.order.activity.PointListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointListActivityTest {

    @Test
    public void opensWithItsTitleAndBackCloses() {
        app();
        PointListActivity points = Robolectric.buildActivity(PointListActivity.class).setup().get();
        assertEquals("积分记录", points.getBinding().ctTitle.getTvTitle().getText().toString());
        assertEquals(0, points.getBinding().rvList.getAdapter().getItemCount());
        points.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(points.isFinishing());
    }
}
