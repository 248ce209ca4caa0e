// Stand-in for the showcaseviewlib GuideView library (not served by the registry): how a tip closes.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * This stub has only anywhere; the library also has other types, such as outside and targetView.
 */
public enum DismissType {
    /** a touch anywhere on the screen closes the tip */
    anywhere
}
