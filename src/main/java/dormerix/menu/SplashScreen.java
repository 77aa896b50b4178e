/*
 * Splash screen that shows one image page on a fill colour taken from pageColors at the same
 * index. A tap that is not already consumed, the fire key, or more than 3000 units of tick time
 * each reset the timer and advance pageIndex. Moving past the last page marks the screen finished,
 * releases the image, shows a null screen and calls Game.startGame. With one page, the first
 * advance ends the splash.
 */
package dormerix.menu;

import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.engine.KeyEvent;
import dormerix.engine.TextRenderer;
import dormerix.ui.Screen;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;

public final class SplashScreen extends Screen
{
  private int pageIndex;
  private Image[] pages = new Image[1];
  private int[] pageColors = new int[] { 0,0,0};
  private int timer = 0;

  public SplashScreen()
  {
    pages[0] = ImageLoader.load("/logo1.png");

    timer = 0;
    pageIndex = 0;
  }

  /**
   * Left empty because draw fills the whole screen itself.
   */
  public final void drawBackground()
  { }


  public final void draw()
  {
    Painter.setColor(pageColors[pageIndex]);
    Painter.fillRect(0,0,Game.width,Game.height);
    if (pages[pageIndex] != null)
      Painter.drawImage(pages[pageIndex], Game.width/2,Game.height/2, 3);
  }


  /**
   * A consumed pointer event is reported as handled without advancing the page.
   */
  public final boolean onPointerEvent(final PointerEvent ev)
  {
    if (ev.consumed)
      return true;

    timer = 0;
    pageIndex++;
    if (pageIndex >= pages.length)
    {
      finished = true;
      if (pages[0] != null) ImageLoader.release(pages[0]);
      Screen.show(null);      // show empty screen
      Game.startGame();
    }

    return true;
  }

  public final boolean onKeyEvent(final KeyEvent ev)
  {
    // Only the fire action advances; other actions return false and pass on.
    if (ev.action == KeyEvent.FIRE)
    {
      timer = 0;
      pageIndex++;
      if (pageIndex >= pages.length)
      {
        finished = true;
        if (pages[0] != null) ImageLoader.release(pages[0]);
        Screen.show(null);      // show empty screen
        Game.startGame();
      }
      return true;
    }

    return false;
  }


  /**
   * Tick lengths add up, so with 50 per frame the page advances on the 61st tick, when the timer
   * reaches 3050.
   */
  public final void onTick(final int frameLength)
  {
    timer += frameLength;
    if (timer > 3000)
    {
      timer = 0;
      pageIndex++;
      if (pageIndex >= pages.length)
      {
        finished = true;
        if (pages[0] != null) ImageLoader.release(pages[0]);
        Screen.show(null);      // show empty screen
        Game.startGame();
      }
    }
  }
}
