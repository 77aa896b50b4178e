/*
 * Loads the interface images through ImageLoader into statics. Each stays null when its file is
 * absent or unreadable. The OK, back and arrow images are also copied into Images, so both classes
 * refer to the same objects.
 */
package dormerix.system;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;

public final class Resources
{
  public static Image backgroundImage, logoImage;
  public static Image leftSoftKey, rightSoftKey, arrowLeft, arrowRight;
  public static Image headerImage, footerImage, buttonImage;
  public static Image nextIcon, nextIconSelected, prevIcon, prevIconSelected;

  public static void load()
  {
    backgroundImage = ImageLoader.load("/background.png");
    logoImage = ImageLoader.load("/logo.png");
    leftSoftKey = ImageLoader.load("/softkey_ok.png");
    rightSoftKey = ImageLoader.load("/softkey_back.png");
    arrowLeft = ImageLoader.load("/arrow_left.png");
    arrowRight = ImageLoader.load("/arrow_right.png");
    headerImage = ImageLoader.load("/header.png");
    footerImage = ImageLoader.load("/footer.png");
    buttonImage = ImageLoader.load("/button.png");
    nextIcon = ImageLoader.load("/next.png");
    nextIconSelected = ImageLoader.load("/next_s.png");
    prevIcon = ImageLoader.load("/prev.png");
    prevIconSelected = ImageLoader.load("/prev_s.png");
    Images.okIcon = leftSoftKey;
    Images.backIcon = rightSoftKey;
    Images.leftArrow = arrowLeft;
    Images.rightArrow = arrowRight;
    // The key images are stored only in Images.
    Images.keyImage = ImageLoader.load("/key.png");
    Images.keyPressedImage = ImageLoader.load("/key_s.png");
  }
}
