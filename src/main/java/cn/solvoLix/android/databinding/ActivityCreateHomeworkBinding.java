/*
 * Holds the homework editor's sixteen view references, filled once by the Impl's constructor. The
 * views fall into groups: title and date inputs, a class list, paired image toggles for the finish
 * type and the content type, a textbook panel with cover, title and pages, and the two buttons.
 * The paired toggles have no state of their own, so the caller sets which one of each pair looks
 * chosen. The title bar is a nested LayoutTitleBinding, and the class declares no bindable
 * variables.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Create / edit a homework: title, show date, classes, finish type (listen / recommend),
 * content type (books / textbook) with the chosen books or textbook pages.
 */
public abstract class ActivityCreateHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddBook;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etHomeworkTitle;

    /**
     * Paired with ivBookTypeTextbook; the caller keeps their look in step with the chosen content
     * type.
     */
    @NonNull
    public final ImageView ivBookTypeBook;

    @NonNull
    public final ImageView ivBookTypeTextbook;

    /**
     * Paired with ivFinishRecommend for the finish type.
     */
    @NonNull
    public final ImageView ivFinishListen;

    @NonNull
    public final ImageView ivFinishRecommend;

    @NonNull
    public final ImageView ivTextbookCover;

    @NonNull
    public final LinearLayout layoutClasses;

    /**
     * The textbook container; its cover, title and page list are separate fields below.
     */
    @NonNull
    public final LinearLayout layoutTextbook;

    /**
     * The included title bar as a nested binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvBooks;

    @NonNull
    public final RecyclerView rvClasses;

    @NonNull
    public final RecyclerView rvTextbookPages;

    @NonNull
    public final TextView tvShowDate;

    @NonNull
    public final TextView tvTextbookTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityCreateHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddBook
        , Button btnSubmit
        , EditText etHomeworkTitle
        , ImageView ivBookTypeBook
        , ImageView ivBookTypeTextbook
        , ImageView ivFinishListen
        , ImageView ivFinishRecommend
        , ImageView ivTextbookCover
        , LinearLayout layoutClasses
        , LinearLayout layoutTextbook
        , LayoutTitleBinding layoutTitle
        , RecyclerView rvBooks
        , RecyclerView rvClasses
        , RecyclerView rvTextbookPages
        , TextView tvShowDate
        , TextView tvTextbookTitle) {
        // The base class gets the slot count before the sixteen references are stored, in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddBook = btnAddBook;
        this.btnSubmit = btnSubmit;
        this.etHomeworkTitle = etHomeworkTitle;
        this.ivBookTypeBook = ivBookTypeBook;
        this.ivBookTypeTextbook = ivBookTypeTextbook;
        this.ivFinishListen = ivFinishListen;
        this.ivFinishRecommend = ivFinishRecommend;
        this.ivTextbookCover = ivTextbookCover;
        this.layoutClasses = layoutClasses;
        this.layoutTextbook = layoutTextbook;
        this.layoutTitle = layoutTitle;
        this.rvBooks = rvBooks;
        this.rvClasses = rvClasses;
        this.rvTextbookPages = rvTextbookPages;
        this.tvShowDate = tvShowDate;
        this.tvTextbookTitle = tvTextbookTitle;
    }
}
