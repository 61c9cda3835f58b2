package com.ixrovan.filepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.filter.ExtensionFileFilter;
import app.picker.options.PickerOptions;
import app.picker.ui.CloseClickListener;
import app.picker.ui.ConfirmClickListener;
import app.picker.ui.HomeClickListener;
import app.picker.ui.ItemSelectListener;

import com.ixrovan.filepicker.R;
import com.ixrovan.filepicker.adapter.PathAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's file picker: browses folders from options.rootPath, lists the files that pass the
 * suffix, size and hidden-file filters, selects one or several, and returns them to the caller
 * ("paths": the picked files, "path": the folder shown) with RESULT_OK. Started with the
 * PickerOptions as the "param" extra.
 */
public class FilePickerActivity extends Activity {

    public PickerOptions options;
    public String currentPath;
    public List<File> files = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /** The list's adapter. */
    public PathAdapter pathBar;
    /** Whether every row of the list is checked. */
    public boolean needReload;
    /** The confirm button, which also shows the count picked. */
    public TextView selectedView;
    public TextView pathView;
    public TextView emptyView;
    public RecyclerView listView;
    public FileFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (PickerOptions) getIntent().getSerializableExtra("param");
        if (options == null) {
            options = new PickerOptions();
        }
        currentPath = TextUtils.isEmpty(options.rootPath)
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : options.rootPath;
        filter = new ExtensionFileFilter(options.suffixes);

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.backgroundColor != 0) {
            root.setBackgroundColor(getResources().getColor(options.backgroundColor));
        }

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        ImageView backView = new ImageView(this);
        backView.setImageResource(options.backIcon != 0 ? options.backIcon : R.mipmap.close);
        backView.setOnClickListener(new CloseClickListener(this));
        titleBar.addView(backView);
        TextView titleView = new TextView(this);
        titleView.setText(options.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(pad, 0, 0, 0);
        titleView.setTextColor(getResources().getColor(options.titleColor != 0 ? options.titleColor : R.color.drak_black));
        titleBar.addView(titleView);
        root.addView(titleBar);

        pathView = new TextView(this);
        pathView.setPadding(pad, 0, pad, pad);
        pathView.setSingleLine(true);
        pathView.setEllipsize(TruncateAt.START);
        // Tapping the path goes back to the storage root.
        pathView.setOnClickListener(new HomeClickListener(this));
        root.addView(pathView);

        emptyView = new TextView(this);
        emptyView.setText(R.string.empty_text);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, options.emptyIcon != 0 ? options.emptyIcon : R.mipmap.default_empty, 0, 0);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        pathBar = new PathAdapter(options.multiSelect, new ItemSelectListener(this));
        listView.setAdapter(pathBar);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button confirmButton = new Button(this);
        selectedView = confirmButton;
        selectedView.setText(options.selectedText != null ? options.selectedText : getString(R.string.selected));
        selectedView.setOnClickListener(new ConfirmClickListener(this));
        root.addView(confirmButton);

        setContentView(root);
        loadFiles();
    }

    /** Lists currentPath again. */
    public void loadFiles() {
        pathView.setText(currentPath);
        List<File> list = new ArrayList<>();
        File[] children = new File(currentPath).listFiles(filter);
        if (children != null) {
            for (File child : children) {
                if (!options.showHidden && child.getName().startsWith(".")) {
                    continue;
                }
                // A size limit keeps files above it (isGreater) or below it; folders always stay.
                if (child.isFile() && options.maxFileSize > 0
                        && (options.isGreater ? child.length() < options.maxFileSize : child.length() > options.maxFileSize)) {
                    continue;
                }
                list.add(child);
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                if (options.sortMode == 1) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        files = list;
        pathBar.setFiles(files);
        listView.scrollToPosition(0);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Redraws the rows after the checks changed. */
    public void refreshFiles() {
        pathBar.notifyDataSetChanged();
    }

    /** Opens the folder at position. */
    public static void openDirectory(FilePickerActivity activity, int position) {
        activity.currentPath = activity.files.get(position).getAbsolutePath();
        activity.loadFiles();
    }

    /** Returns the picked files and the folder shown, unless more were picked than allowed. */
    public static void finishWithResult(FilePickerActivity activity) {
        if (activity.options.multiSelect && activity.options.maxSelect > 0
                && activity.selectedPaths.size() > activity.options.maxSelect) {
            Toast.makeText(activity, R.string.out_size, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", activity.selectedPaths);
        intent.putExtra("path", activity.currentPath);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes up one folder until the folder the picker started in.
        String start = TextUtils.isEmpty(options.rootPath)
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : options.rootPath;
        File parent = new File(currentPath).getParentFile();
        if (parent != null && !new File(currentPath).equals(new File(start))) {
            currentPath = parent.getAbsolutePath();
            loadFiles();
        } else {
            super.onBackPressed();
        }
    }
}
