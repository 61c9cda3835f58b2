/*
 * Shared title-bar layout for pages: onCreate inflates base_title_activity, then inflates each
 * subclass layout id into its own slot (left, right, bottom and content). An id of 0 leaves that
 * slot empty. After inflation it sets the title text from getTitleResId and calls the
 * setContentLayout, setBottomView and initTitleSubViews hooks with their containers. Clicks on the
 * left and right slots get listeners only when those slots were filled.
 */
package com.ixrovan.reader.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.log.Logger;
import app.navigation.ActivityStack;
import reader.activity.listener.TitleLeftClickListener;
import reader.activity.listener.TitleRightClickListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;

public abstract class BaseTitleActivity extends BaseActivity {

    public abstract int getTitleResId();

    public BaseTitleActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_title_activity);
        // 8 is View.GONE and 0 is View.VISIBLE; isTitleHidden hides the bar only for
        // BookReadActivity.
        this.findViewById(R.id.title_top_parent).setVisibility(this.isTitleHidden() ? 8 : 0);
        FrameLayout leftParent = this.findViewById(R.id.title_left_parent);
        TextView titleContentTextView = this.findViewById(R.id.title_content);
        FrameLayout rightParent = this.findViewById(R.id.title_right_parent);
        FrameLayout contentParent = this.findViewById(R.id.title_content_parent);
        FrameLayout bottomParent = this.findViewById(R.id.title_bottom_parent);
        FrameLayout subContainer = this.findViewById(R.id.title_sub_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (this.getLeftLayoutId() != 0) {
            inflater.inflate(this.getLeftLayoutId(), leftParent, true);
            leftParent.setOnClickListener(new TitleLeftClickListener(this));
        }
        if (this.getRightLayoutId() != 0) {
            // The view returned by inflate with attach set to true is rightParent itself, so
            // setRightView receives the container, not the inflated child.
            this.setRightView(inflater.inflate(this.getRightLayoutId(), rightParent, true));
            rightParent.setOnClickListener(new TitleRightClickListener(this));
        }
        if (this.getBottomLayoutId() != 0) {
            inflater.inflate(this.getBottomLayoutId(), bottomParent, true);
        }
        if (this.getContentLayoutId() != 0) {
            inflater.inflate(this.getContentLayoutId(), contentParent, true);
        }
        titleContentTextView.setVisibility(View.VISIBLE);
        subContainer.setVisibility(View.GONE);
        // The title is the string resource followed by a single trailing space.
        titleContentTextView.setText(this.getString(this.getTitleResId()) + " ");
        // The hooks run after all inflation, so subclasses can find their views from inside them.
        this.setContentLayout(contentParent);
        this.setBottomView(bottomParent);
        this.initTitleSubViews(subContainer);
    }

    public abstract int getContentLayoutId();

    public abstract int getLeftLayoutId();

    public abstract int getRightLayoutId();

    public abstract int getBottomLayoutId();

    public abstract void setContentLayout(View parent);

    public abstract void onRightTitleClick(View container);

    public void setRightView(View container) {
    }

    public abstract void setBottomView(View container);

    public void initTitleSubViews(View parent) {
    }

    public boolean isTitleHidden() {
        return this instanceof BookReadActivity;
    }

    /**
     * Same rule as the back key: nothing happens when allowBack is false; otherwise the page
     * finishes and leaves the stack.
     */
    public void onLeftTitleClick() {
        if (!this.allowBack) {
            Logger.warn(this.getPageTag(), "doClickTitleLeftParent | because mIsAllowBack is false, so return.");
        } else {
            this.finish();
            ActivityStack.getInstance().removeActivity(this.getPageTag());
        }
    }

}
