/*
 * Animator listener that, when an animation ends, reads the reveal info of the object given at
 * construction, sets its c field to Float.MAX_VALUE and stores it back through setRevealInfo.
 */
package b.c.b.b.v;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {
  public final b.c.b.b.n.d a;

  public c_2(FabTransformationBehavior fabTransformationBehavior, b.c.b.b.n.d transformView) {
    this.a = transformView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    b.c.b.b.n.d.e revealInfo = a.getRevealInfo();
    revealInfo.c = Float.MAX_VALUE;
    a.setRevealInfo(revealInfo);
  }
}
