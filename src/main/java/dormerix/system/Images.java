package dormerix.system;

import dormerix.graphics.Image;

/** Filled by Resources.load; the icons are the same images as Resources' soft keys and arrows. */
public final class Images
{
  /**
   * Null until Resources.load, and null for any missing file.
   */
  public static Image okIcon, backIcon, leftArrow, rightArrow;
  public static Image keyImage, keyPressedImage;
}
