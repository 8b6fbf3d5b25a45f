/*
 * Lets an animator fade all direct children of a ViewGroup as one Float property, leaving the
 * group's own alpha alone. set stores the value in a view tag and applies it to each child; get
 * reads the tag back, or returns 1 when nothing has been set.
 */
package animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bd.com.appcloud.mathbook.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(@NonNull ViewGroup view) {
    Float alpha = (Float) view.getTag(R.id.mtrl_internal_children_alpha_tag);
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(@NonNull ViewGroup view, Float value) {
    float alpha = value;
    view.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    int children = view.getChildCount();
    for (int i = 0; i < children; i++) {
      View child = view.getChildAt(i);
      child.setAlpha(alpha);
    }
  }
}
