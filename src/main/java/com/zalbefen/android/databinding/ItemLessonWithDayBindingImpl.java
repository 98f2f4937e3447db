/*
 * Binds one row layout to three variables: a Day, an Integer id and a Lesson. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then writes only the view groups whose inputs changed: day to
 * the header views, id to one text view, lesson to icons, texts, colors and the lesson progress
 * bar. Bit 0x1 is day, 0x2 is id, 0x4 is lesson and 0x8 means everything, so the masks 0x9, 0xa
 * and 0xc each pair one variable with the all bit.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalbefen.android.R;

public class ItemLessonWithDayBindingImpl extends ItemLessonWithDayBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the view with id itemView slot 13 in the bindings array, since it is found by id
        // rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemLessonWithDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills slots 0 to 13 with the tagged views and the itemView
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemLessonWithDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; slots 12, 4, 13 and 11 are handed to the
        // base class's view fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.download.setTag(null);
        this.downloadDay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the all bit so the first executeBindings fills every view, even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 lies in all three group masks and so
                // forces every group to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings resets the flags to 0, so this turns false
        // once a pass starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDay((com.zalbefen.android.models.Day) variable);
        }
        else if (2 == variableId) {
            setId((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setLesson((com.zalbefen.android.models.Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * requestRebind schedules executeBindings instead of running it, so several setters called in
     * a row are applied in one pass.
     */
    public void setDay(@Nullable com.zalbefen.android.models.Day Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setId(@Nullable java.lang.Integer Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLesson(@Nullable com.zalbefen.android.models.Lesson Lesson) {
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter racing with this pass sets a
        // fresh bit that triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringId = null;
        android.graphics.drawable.Drawable lessonProgressInt100DownloadDayDrawable = null;
        java.lang.String lessonTitle = null;
        // Each variable is read once into a local, so the whole pass works on one consistent
        // snapshot.
        com.zalbefen.android.models.Day day = mDay;
        boolean lessonProgressInt100 = false;
        int daydayMax = 0;
        android.graphics.drawable.Drawable lessonProgressInt100DownloadDrawable = null;
        java.lang.String dayDayTitle = null;
        java.lang.Integer id = mId;
        java.lang.String lessonSubtitle = null;
        com.zalbefen.android.models.Lesson lesson = mLesson;
        int lessonProgress = 0;
        int daydayProgress = 0;
        boolean dayJavaLangObjectNull = false;
        int dayJavaLangObjectNullViewVisibleViewGone = 0;
        int lessonStatus = 0;
        boolean lessonStatusInt1 = false;
        boolean lessonActive = false;
        int lessonActiveMboundView9TextColor = 0;
        boolean lessonProgressNotInt100 = false;
        int lessonStatusInt1ViewVisibleViewGone = 0;
        boolean lessonProgressInt0 = false;
        boolean lessonProgressInt100LessonProgressInt0 = false;

        // For example, calling only setDay leaves flags at 0x1: this block and the day view group
        // run, while the id and lesson groups are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null day, max and progress stay 0 and the title stays null, and the
                // header views below are set to GONE.
                if (day != null) {
                    // read day.max
                    daydayMax = day.getMax();
                    // read day.progress
                    daydayProgress = day.getProgress();
                    // read day.title
                    dayDayTitle = day.getTitle();
                }

                // read day != null
                dayJavaLangObjectNull = (day) != (null);
            // Bits 0x800 and 0x400 record which way the null test went; nothing later reads them.
            if((dirtyFlags & 0x9L) != 0) {
                if(dayJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read day != null ? View.VISIBLE : View.GONE
                dayJavaLangObjectNullViewVisibleViewGone = ((dayJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // String concatenation turns a null id into the text "null"; an id of 7 becomes "7".
        if ((dirtyFlags & 0xaL) != 0) {
        // read ("") + (id)
                javaLangStringId = ("") + (id);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null lesson keeps the defaults: null texts, inactive, status 0 and progress 0,
                // which gives the mainText color, a hidden status icon, download_off icons and a
                // true tint flag.
                if (lesson != null) {
                    // read lesson.title
                    lessonTitle = lesson.getTitle();
                    // read lesson.active
                    lessonActive = lesson.isActive();
                    // read lesson.status
                    lessonStatus = lesson.getStatus();
                    // read lesson.subtitle
                    lessonSubtitle = lesson.getSubtitle();
                    // read lesson.progress
                    lessonProgress = lesson.getProgress();
                }
            // Bits 0x200 and 0x100 record the active branch and are not read afterward.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read lesson.active ? @color/yellow : @color/mainText
                lessonActiveMboundView9TextColor = ((lessonActive) ? (getColorFromResource(mboundView9, R.color.yellow)) : (getColorFromResource(mboundView9, R.color.mainText)));

                // read lesson.status == 1
                lessonStatusInt1 = (lessonStatus) == (1);

                // read lesson.progress == 100
                lessonProgressInt100 = (lessonProgress) == (100);

                // read lesson.progress != 100
                lessonProgressNotInt100 = (lessonProgress) != (100);
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonStatusInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x4000 marks progress other than 100; it is the only branch bit read later, to
            // decide whether progress == 0 still has to be evaluated.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonProgressInt100) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // These four branch bits are set for symmetry with the icon choice but are not read
            // later.
            if((dirtyFlags & 0xcL) != 0) {
                if(lessonProgressNotInt100) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read lesson.status == 1 ? View.VISIBLE : View.GONE
                lessonStatusInt1ViewVisibleViewGone = ((lessonStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read lesson.progress != 100 ? @drawable/download_off : @drawable/download_on
                lessonProgressInt100DownloadDayDrawable = ((lessonProgressNotInt100) ? (AppCompatResources.getDrawable(downloadDay.getContext(), R.drawable.download_off)) : (AppCompatResources.getDrawable(downloadDay.getContext(), R.drawable.download_on)));

                // read lesson.progress != 100 ? @drawable/download_off : @drawable/download_on
                lessonProgressInt100DownloadDrawable = ((lessonProgressNotInt100) ? (AppCompatResources.getDrawable(download.getContext(), R.drawable.download_off)) : (AppCompatResources.getDrawable(download.getContext(), R.drawable.download_on)));
        }
        // batch finished

        if ((dirtyFlags & 0x4000L) != 0) {
                // read lesson.progress == 0
                lessonProgressInt0 = (lessonProgress) == (0);
        }
        // The tint flag is true at progress 100 or 0. At 100, bit 0x4000 is unset and
        // lessonProgressInt0 stays false, but the ternary already yields true; 45 gives false.
        if ((dirtyFlags & 0xcL) != 0) {
                // read lesson.progress == 100 || lesson.progress == 0
                lessonProgressInt100LessonProgressInt0 = ((lessonProgressInt100) ? (true) : (lessonProgressInt0));
        }
        // Runs when the lesson or the all bit is set, and writes every lesson-derived value,
        // including the defaults when lesson is null.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.download, lessonProgressInt100DownloadDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.downloadDay, lessonProgressInt100DownloadDayDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, lessonSubtitle);
            // Passes the 100-or-0 flag to the project adapter Bind.tintColorActive for the
            // container at slot 6.
            com.zalbefen.android.bind.Bind.tintColorActive(this.mboundView6, lessonProgressInt100LessonProgressInt0);
            this.mboundView8.setVisibility(lessonStatusInt1ViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, lessonTitle);
            this.mboundView9.setTextColor(lessonActiveMboundView9TextColor);
            this.progressBar.setProgress(lessonProgress);
        }
        // Runs when the day or the all bit is set; views at slots 1 and 5 share the same
        // visibility value.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(dayJavaLangObjectNullViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dayDayTitle);
            this.mboundView3.setMax(daydayMax);
            this.mboundView3.setProgress(daydayProgress);
            this.mboundView5.setVisibility(dayJavaLangObjectNullViewVisibleViewGone);
        }
        // Runs only for the id or the all bit, so changing the lesson does not rewrite the id
        // text.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
