package com.alvevex.magic.age;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.Ixriro.pishgoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuessMyAgeActivityTest {

    @Test
    public void launchShowsCardOne() {
        GuessMyAgeActivity activity = Robolectric.buildActivity(GuessMyAgeActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals("1/7", ((TextView) activity.findViewById(R.id.slideNo)).getText().toString());
        assertEquals(29, grid.getAdapter().getCount());
        assertEquals("32", grid.getAdapter().getItem(0));
        assertEquals(5, grid.getNumColumns());
        assertEquals(R.drawable.bg_wood, shadowOf(grid.getBackground()).getCreatedFromResId());
        assertEquals("بله", ((TextView) activity.findViewById(R.id.button1)).getText().toString());
        assertEquals("خیر", ((TextView) activity.findViewById(R.id.button2)).getText().toString());
    }
}
