package animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

/**
 * Lottie's AnimatableValue under the name the shrunk code uses: selectDecoder = createAnimation,
 * getList = getKeyframes, isSingleItem = isStatic.
 */
public interface KeyframeValue extends AnimatableValue {

    BaseKeyframeAnimation selectDecoder();

    List getList();

    boolean isSingleItem();

    @Override
    default BaseKeyframeAnimation createAnimation() {
        return selectDecoder();
    }

    @Override
    default List getKeyframes() {
        return getList();
    }

    @Override
    default boolean isStatic() {
        return isSingleItem();
    }
}
