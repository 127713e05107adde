/*
 * Gives typed handles to four views of the user_fragment_find_by_question layout and holds the
 * FindByQuestionVM that a subclass binds to them. The static inflate and bind methods either
 * create a binding for that layout or attach one to a view already inflated from it. They use
 * DataBindingUtil's default component unless the caller passes one. The concrete subclass supplies
 * setViewModel and the view updates.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.question.FindByQuestionVM;
import cn.quametia.u3dbedwars.user.R;

/**
 * Typed access to the views of user_fragment_find_by_question and to its FindByQuestionVM variable.
 */
public abstract class UserFragmentFindByQuestionBinding extends ViewDataBinding {

    /**
     * The view fields are set once in the constructor from the views found in the layout, and are
     * final, so later changes must go through the views themselves.
     */
    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatEditText etAnswer;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewBg;

    @Bindable
    protected FindByQuestionVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass may register; the view
     * arguments arrive already cast from the mapped layout.
     */
    protected UserFragmentFindByQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNext
        , AppCompatEditText etAnswer
        , AppCompatTextView tvTitle
        , View viewBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etAnswer = etAnswer;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    /**
     * The subclass stores the value in mViewModel and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable FindByQuestionVM viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public FindByQuestionVM getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; with attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static UserFragmentFindByQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindByQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindByQuestionBinding>inflateInternal(inflater, R.layout.user_fragment_find_by_question, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static UserFragmentFindByQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindByQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindByQuestionBinding>inflateInternal(inflater, R.layout.user_fragment_find_by_question, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static UserFragmentFindByQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindByQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a user_fragment_find_by_question layout.
        return (UserFragmentFindByQuestionBinding)bind(component, view, R.layout.user_fragment_find_by_question);
    }
}
