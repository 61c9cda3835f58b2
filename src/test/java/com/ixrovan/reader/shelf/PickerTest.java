/*
 * Checks the file picker in file mode against a temporary folder: which entries it lists and in
 * what order, how it refuses to confirm with no picks or with too many, how row taps toggle picks
 * and move through folders, and what the result intent holds. The test builds the picker from an
 * intent that carries PickerOptions, then drives it only through its views and back key. The
 * private helpers scroll a row into place before tapping it, because the RecyclerView binds only
 * rows that have been laid out.
 */
package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrovan.filepicker.R;
import com.ixrovan.filepicker.adapter.PathAdapter;
import com.ixrovan.filepicker.ui.FilePickerActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.picker.options.PickerOptions;

/** The picker's rules in its file mode (the scan screen uses its folder mode): filter, multi-select, limits. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PickerTest {

    @Test
    public void filtersSelectsSeveralAndReturnsThePaths() throws Exception {
        Shelf.allowStorage();
        // Arguments come in threes: file name, text, charset. The six files cover a lower, an
        // upper and a mixed-case suffix, another extension, a dot-prefixed name and a second
        // lower-case match.
        File dir = Shelf.folder("Pick", "a.txt", "a", "UTF-8", "B.TXT", "b", "UTF-8", "c.Txt", "c", "UTF-8",
                "d.jpg", "d", "UTF-8", ".hidden.txt", "h", "UTF-8", "e.txt", "e", "UTF-8");
        new File(dir, "sub").mkdirs();
        Shelf.folder("Pick/sub", "inner.txt", "i", "UTF-8");
        PickerOptions options = new PickerOptions();
        // The root doubles as the starting folder and as the floor for the back key.
        options.rootPath = dir.getAbsolutePath();
        options.suffixes = new String[]{"txt"};
        options.multiSelect = true;
        // With a limit of two, a.txt and B.TXT fill the selection, so e.txt becomes the refused
        // third pick.
        options.maxSelect = 2;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FilePickerActivity.class).putExtra("param", options);
        // setup() runs create, start and resume, so the first listing is loaded before the
        // asserts.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, start).setup().get();

        // Folders first, then files by name; only an all-lower or all-upper suffix passes; hidden files stay out.
        assertEquals(Arrays.asList("sub", "a.txt", "B.TXT", "e.txt"), names(picker.files));

        // Confirming with nothing picked is refused with the picker's message.
        picker.selectedView.performClick();
        assertEquals(picker.getString(R.string.not_found_books), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Rows toggle; the button counts; a third pick is over the limit and confirming refuses.
        tap(picker, 1);
        // Rows 1 and 2 are a.txt and B.TXT; row 0 is the folder sub.
        tap(picker, 2);
        assertEquals(picker.getString(R.string.selected) + "( 2 )", picker.selectedView.getText().toString());
        assertTrue(holder(picker, 1).checkBox.isChecked());
        // Row 3 is e.txt; the refusal leaves it unchecked.
        tap(picker, 3);
        assertEquals(picker.getString(R.string.out_size), ShadowToast.getTextOfLatestToast());
        picker.selectedView.performClick();
        assertFalse(picker.isFinishing());
        // A second tap on e.txt is refused in the same way, so the count still reads 2 rather than
        // dropping back.
        tap(picker, 3);
        assertEquals(picker.getString(R.string.selected) + "( 2 )", picker.selectedView.getText().toString());

        // Browse into the sub-folder and back up to where the picker started.
        tap(picker, 0);
        assertEquals(Arrays.asList("inner.txt"), names(picker.files));
        assertEquals(new File(dir, "sub").getAbsolutePath(), picker.pathView.getText().toString());
        // Back moves up one level; at the root it would leave the picker, which is why isFinishing
        // is still false here.
        picker.onBackPressed();
        assertEquals(dir.getAbsolutePath(), picker.pathView.getText().toString());
        assertFalse(picker.isFinishing());

        // The two picks survive the trip into sub and back.
        picker.selectedView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Paths come back in the order they were picked; "path" holds the folder being shown.
        assertEquals(Arrays.asList(new File(dir, "a.txt").getAbsolutePath(), new File(dir, "B.TXT").getAbsolutePath()),
                result.getStringArrayListExtra("paths"));
        assertEquals(dir.getAbsolutePath(), result.getStringExtra("path"));
    }

    /**
     * Scrolls to the position and idles before the lookup, because
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, and the
     * paused looper runs layout only when idled.
     */
    private static PathAdapter.ViewHolder holder(FilePickerActivity picker, int position) {
        picker.listView.scrollToPosition(position);
        AppDriver.idle(50);
        return (PathAdapter.ViewHolder) picker.listView.findViewHolderForAdapterPosition(position);
    }

    private static void tap(FilePickerActivity picker, int position) {
        holder(picker, position).itemView.performClick();
    }

    /**
     * Reduces files to bare names so the listing order can be compared as a list.
     */
    private static List<String> names(List<File> files) {
        List<String> out = new ArrayList<>();
        for (File f : files) {
            out.add(f.getName());
        }
        return out;
    }
}
