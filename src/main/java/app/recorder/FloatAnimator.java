/*
 * Wraps a ValueAnimator that moves a float from startValue to endValue, reporting each frame to a
 * progress listener and the finish to an end listener. setRange and the listeners only store
 * values; start() builds a new animator from them, so a range change applies only to the next
 * start.
 */
package app.recorder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class FloatAnimator {

  private ValueAnimator animator;

  private float startValue;

  private float endValue;

  private long duration;

  private Interpolator interpolator;

  private ProgressListener progressListener;

  private EndListener endListener;

  /**
   * Defaults are 0 to 1 over 1000 ms with linear easing; no setter changes the interpolator.
   */
  public FloatAnimator() {
    duration = 1000;
    startValue = 0f;
    endValue = 1f;
    interpolator = new LinearInterpolator();
  }

  public void setEndListener(EndListener endListener) {
    this.endListener = endListener;
  }

  public void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  public void setRange(float start, float end, long duration) {
    this.startValue = start;
    this.endValue = end;
    this.duration = duration;
  }

  public void start() {

    if (animator != null) {
      // The earlier run is cancelled (its endUpdate fires once, now), so only this run reports on.
      animator.cancel();
      animator = null;
    }

    animator = ValueAnimator.ofFloat(startValue, endValue);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The listener fields are read on every frame, so setting or clearing a listener affects a
        // run that is already going.
        if (progressListener == null) {
          return;
        }

        // For an ofFloat animator getAnimatedValue returns a boxed Float, which is unboxed here.
        float value = (float)valueAnimator.getAnimatedValue();
        progressListener.progress(value);
      }
    });

    animator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        if (endListener == null) {
          return;
        }
        endListener.endUpdate(animator);
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });

    animator.start();
  }

  public interface ProgressListener {
    void progress(float progress);
  }

  public interface EndListener {
    void endUpdate(Animator animation);
  }
}
