/*
 * Car choice screen reached from the quick race and championship flows. The constructor lays out
 * the rows and adds two arrow ImageButtons with commands 100 and 101. Key commands 100 and 101
 * reach selectPrev or selectNext, which wrap selectedCar and call refreshCar; refreshCar reloads
 * the icon, soft keys and texts and writes Championship.carIndex. confirm only moves on for an
 * unlocked car, and RaceGame.mode picks the next screen.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.ui.ImageButton;
import dormerix.ui.MenuItem;
import dormerix.ui.Screen;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;
import dormerix.track.RaceGame;

public final class CarSelect extends SelectMenu
{
  private int selectedCar = 0;
  private String[] carNames = new String[] {  "MAD WHEELS", "ROAD RAGE",
    "CRASH'N'BURN" };
  private String carNameText;
  private Image carIcon;
  private String statText1, statText2;
  private int carY;
  private Image lockedCarIcon;

  private String hintText;

  /**
   * Pixels subtracted from scrollX for each unit passed to onTick.
   */
  private static int SCROLL_STEP = 40;
  private int scrollX = 0;

  private int counter = 0;

  private String[] carKeys = new String[] {
      "ID_KART1_NAME", "ID_KART2_NAME", "ID_KART3_NAME"};

  public CarSelect()
  {
    showHeader = true;
    cyclic = true;
    showScroll = false;

    Championship.carIndex = selectedCar;

    // scrollX starts at the right edge, and onTick wraps it back there.
    scrollX = Game.width;
    refreshCar();

    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);

    lockedCarIcon = ImageLoader.load("/car_locked.png");

    titleY = Resources.headerImage.height();
    // Stats row sits two footers plus half a button above the bottom edge.
    statsY = Game.height - 2*Resources.footerImage.height() - Resources.buttonImage.height()/2;

    // Midpoint between half a header below titleY and half a button above statsY. For example,
    // titleY 40 and header 40 give 60; statsY 280 and button 40 give 260; carY is then 160.
    carY = (titleY + Resources.headerImage.height()/2 + statsY - Resources.buttonImage.height()/2)/2;

    final int arrowY = carY - Resources.nextIcon.height()/2;

    final int rightBtnX = Game.width - Resources.nextIcon.width();
    final int leftBtnX = 0;

    final ImageButton nextButton = new ImageButton(rightBtnX, arrowY, Resources.nextIcon, Resources.nextIconSelected, 101);
    nextButton.setOwner(this);
    nextButton.setStep(1);
    addItem(nextButton);

    final ImageButton prevButton = new ImageButton(leftBtnX, arrowY, Resources.prevIcon, Resources.prevIconSelected, 100);
    prevButton.setOwner(this);
    prevButton.setStep(-1);
    addItem(prevButton);
  }

  /**
   * With Game.width 240 and amount 1, scrollX goes 240, 200, …, 0, then -40, which resets it to
   * 240.
   */
  public final void onTick(int amount) {
      scrollOffset += amount;

      scrollX -= SCROLL_STEP*amount;
      if (scrollX < 0) scrollX = Game.width;

  }

  public final void onInit()
  { }


  public final void draw()
  {
    if(Championship.isUnlocked(selectedCar))
    Painter.drawImage(carIcon, Game.width/2,carY, 3);
    else
    Painter.drawImage(lockedCarIcon, Game.width/2,carY, 3);

    TextRenderer.drawText(hintText, Game.width/2, ((titleY + Resources.headerImage.height()/4)),
                          3, 0);

    TextRenderer.drawText(carNameText, Game.width/2,  titleY  - Resources.headerImage.height()/4,  3,  0);

    TextRenderer.drawText(statText2, Game.width/2,  (statsY - Game.font.getHeight()),  3,  0);
    TextRenderer.drawText(statText1, Game.width/2,  (statsY + Game.font.getHeight()),  3,  0);

  }

  /**
   * Modes 1 and 3 return to QuickRace and mode 2 to Championships. Any other mode shows nothing,
   * but the back press is still reported as handled.
   */
  public final boolean onBack()
  {
    if(RaceGame.mode == 1 || RaceGame.mode == 3)
    Screen.show(new QuickRace());
    else if(RaceGame.mode == 2)
    Screen.show(new Championships());
    return true;
  }

  /**
   * A locked car returns false and stays on this screen. Otherwise mode 2 goes on to EventSelect
   * and every other mode to RaceSetup.
   */
  public final boolean confirm()
  {
    if(Championship.isUnlocked(selectedCar))
    {
      if(Championship.isUnlocked(selectedCar))
      Championship.carIndex = selectedCar;

      if(RaceGame.mode == 2)
      Screen.show(new EventSelect());
      else
      Screen.show(new RaceSetup());
    } else {
      return false;
    }
    return true;
  }

  public final boolean activatePrevButton()
  {
    MenuItem item = findItem(100);
    if (item != null)
    {
      item.setFocused(true);
      return true;
    }
    return false;
  }

  public final boolean activateNextButton()
  {
    MenuItem item = findItem(101);
    if (item != null)
    {
      item.setFocused(true);
      return true;
    }
    return false;
  }

  /**
   * The base menu gets the command first. Pointer events it does not take end here with false,
   * while key commands 100 and 101 clear the button focus and then step the car.
   */
  public final boolean handleCommand(int cmd, boolean bPointerEvent)
  {
    if (super.handleCommand(cmd, bPointerEvent))
      return true;

    if (!bPointerEvent)
    {
      clearFocus();
      if (cmd == 100) { selectPrev(); return true; }
      if (cmd == 101) { selectNext(); return true; }
    }
    return false;
  }

  /**
   * Wraps to the first car after the last; carKeys.length sets the count.
   */
  public final boolean selectNext()
  {
    selectedCar++;
    if (selectedCar >= carKeys.length) selectedCar = 0;
    refreshCar();

    return true;
  }

  public final boolean selectPrev()
  {
    selectedCar--;
    if (selectedCar < 0) selectedCar = carKeys.length-1;
    refreshCar();

    return true;
  }


  /**
   * Championship.carIndex is written on every change, locked or not, so it always follows the
   * shown car.
   */
  private void refreshCar()
  {

    Championship.carIndex = selectedCar;

    // the second and third car use the images of cars 3 and 4
    int imageIndex = selectedCar;

    if (selectedCar==1)
    imageIndex = 2;
    else if (selectedCar==2)
    imageIndex = 3;




    carIcon = ImageLoader.load("/car_" + (imageIndex + 1) + ".png");

    // Falls back to the first car's image when the chosen file does not load.
    if (carIcon == null)
        carIcon = ImageLoader.load("/car_" + (1) + ".png");

    // Locked cars hide the soft-key images and keep only the arrows, matching confirm's refusal.
    if(Championship.isUnlocked(selectedCar))
      setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);
      else
      setKeyImages(null, null, Resources.arrowLeft, Resources.arrowRight);

      carNameText = Game.localizer.lookup(carNames[selectedCar]);
      // Position counter, e.g. selectedCar 1 of 3 cars gives "2/3".
      hintText = Game.localizer.lookup(""+(selectedCar+1) + "/" + carKeys.length);

      Game.localizer.lookup("$50"+selectedCar);

    // Stat keys are 1-based, so car 0 reads TID_CAR1_STAT_1 and TID_CAR1_STAT_2.
    statText1 = Game.texts.get(Options.language, "TID_CAR"+(selectedCar+1)+"_STAT_1");
    statText2 = Game.texts.get(Options.language, "TID_CAR"+(selectedCar+1)+"_STAT_2");
    Game.texts.get(Options.language, "TID_CAR"+(selectedCar+1)+"_STAT_3");

  }

  // ===========================================================================
  public final boolean onFire()
  {
    return confirm();
  }




}
