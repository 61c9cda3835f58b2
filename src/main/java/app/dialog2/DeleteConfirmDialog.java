/*
 * Asks before a book is removed from the library, with a check box that decides whether the book's
 * file is deleted too. onDialogReady wires the buttons and keeps deleteFile in step with the box.
 * On OK the dialog closes, then the current book of the listener's presenter is deleted from the
 * library database. Its file is removed if the box was ticked, its row is dropped from the view's
 * adapter at the presenter's index, and a toast is shown. Cancel only closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrovan.reader.app.booklibraryview.BookLibraryView;
import com.umeng.umcrash.R;

import java.util.Objects;

import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenter;
import app.file.FileUtils;
import app.library.db.BookDatabaseManager;
import app.library.db.library.BookLibraryBean;
import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;

public class DeleteConfirmDialog extends BaseDialog implements View.OnClickListener {

    public TextView messageText;
    /**
     * False until the box is ticked; updated on every change, so it holds the box's last state
     * when OK is pressed.
     */
    public boolean deleteFile;
    public Button okButton, cancelButton;
    public DeleteConfirmListener listener;

    public DeleteConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        return (int) (width * 0.9);
    }

    @Override
    public int getLayoutResId() {
        return com.ixrovan.reader.R.layout.check_confirm_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        messageText = dialog.findViewById(R.id.content);
        CheckBox checkBox = dialog.findViewById(com.ixrovan.reader.R.id.delete_file_cb);
        okButton = dialog.findViewById(com.ixrovan.reader.R.id.ok);
        cancelButton = dialog.findViewById(com.ixrovan.reader.R.id.cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                deleteFile = b;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            dismiss();
            if (listener != null) {
                // The listener must be a BookLibraryView.DeleteCallback whose presenter is a
                // BookLibraryPresenter. Any other type throws ClassCastException before anything
                // is removed.
                BookLibraryView.DeleteCallback callback = (BookLibraryView.DeleteCallback) listener;
                BookLibraryPresenter presenter = (BookLibraryPresenter) callback.view.presenter;
                BookLibraryBean book = presenter.currentBookInfo;
                // Throws NullPointerException if the presenter has no model, before the record is
                // touched.
                Objects.requireNonNull((BookLibraryData) presenter.model);
                // The same path is logged and, when deleteFile is set, passed to
                // FileUtils.deleteFile.
                String path = book.bookPath;
                StringUtils.logConcat("delBookLibrary | delete record path = ", path, "BookLibraryData");
                BookDatabaseManager.instance.libraryDao.delete(book);
                // The database record is always removed; the file goes only when the box was
                // ticked.
                if (deleteFile) {
                    FileUtils.deleteFile(path);
                }
                // Refresh the library list after the record is removed
                BookLibraryView libraryView = callback.view;
                // Uses the presenter's index, so that index must still point at the deleted book's
                // row.
                libraryView.bookAdapter.removeItem(((BookLibraryPresenter) libraryView.presenter).index);
                ToastUtils.showToast(callback.context, com.ixrovan.reader.R.string.already_delete_tip);
            }
        } else if (view == cancelButton) {
            dismiss();
            if (listener != null) {
                Objects.requireNonNull((BookLibraryView.DeleteCallback) listener);
            }
        }
    }

    /**
     * Declares no methods; onClick reaches everything it needs through the cast to
     * BookLibraryView.DeleteCallback.
     */
    public interface DeleteConfirmListener {
    }
}
