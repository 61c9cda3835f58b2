package ad.bridge;

/**
 * 说明：Banner广告回调
 */
public interface BannerAdListener extends AdListener {

}
