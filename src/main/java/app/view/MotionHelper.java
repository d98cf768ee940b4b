/*
 * Reads two boolean flags from XML attributes and, on setProgress, stores the progress and
 * resolves the views it references into helperViews. The id array a and count b come from the
 * superclass. When b is positive, setProgress needs the parent to be a ConstraintLayout, or the
 * cast throws.
 */
package app.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Styleables;

public final class MotionHelper
        extends androidx.constraintlayout.widget.b_2 implements ProgressLayout.ProgressListener {

    /**
     * Read from index 1 of helperAttrs in g; false unless the attribute is present.
     */
    public boolean primaryFlag;

    /**
     * Read from index 0 of helperAttrs in g.
     */
    public boolean secondaryFlag;
    public float progress;
    public View[] helperViews;

    @Override
    public final void g(AttributeSet attrs) {
        super.g(attrs);
        if (attrs != null) {
            // getIndexCount covers only the attributes actually set in XML, so flags not given
            // there keep their current values.
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, Styleables.helperAttrs);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    this.primaryFlag = a.getBoolean(attr, this.primaryFlag);
                } else if (attr == 0) {
                    this.secondaryFlag = a.getBoolean(attr, this.secondaryFlag);
                }
            }
            // Returns the TypedArray to the framework for reuse; it must not be read after this
            // point.
            a.recycle();
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int count = this.b;
        if (count > 0) {
            ConstraintLayout andContent = (ConstraintLayout) this.getParent();

            View[] views = this.g;

            // The cached array is reallocated only when its length differs from b, so an unchanged
            // reference count reuses it.
            if (views == null || views.length != this.b) {
                this.g = new View[this.b];
            }
            // resolve the referenced views by their ids
            for (int i = 0; i < this.b; i++) {
                int id = this.a[i];
                this.g[i] = andContent.a_5.get(id);
            }
            this.helperViews = this.g;
            for (int i = 0; i < count; i++) {
                View view = this.helperViews[i];
            }
        } else {
            // With no referenced ids, the parent is only assumed to be a ViewGroup and its
            // children are walked instead.
            ViewGroup andContent = (ViewGroup) this.getParent();
            count = andContent.getChildCount();
            int i = 0;

            while (i < count) {
                View view = andContent.getChildAt(i);
                if (view instanceof MotionHelper) {
                }
                i++;
            }
        }
    }

    protected MotionHelper() {
        super(null);
    }
}
