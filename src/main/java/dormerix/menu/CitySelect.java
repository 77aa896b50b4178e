/*
 * City choice screen that cycles over three cities and hands the choice to CarSelect. The
 * constructor sets every Championship.cityUnlocked entry to true before anything checks them. A
 * city's lock flag is read at cityIndex*3, i.e. entries 0, 3 and 6. Arrow buttons and key commands
 * 100 and 101 step cityIndex and call refreshCity, which reloads the icon, soft keys and texts.
 * confirm stores the city as RaceGame.tier.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.ui.ImageButton;
import dormerix.ui.MenuItem;
import dormerix.ui.Screen;
import dormerix.ui.TextItem;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;
import dormerix.track.RaceGame;

public final class CitySelect extends SelectMenu
{
  private int chosenCity;

  /**
   * Public because EventSelect indexes it by Championship.eventIndex; this screen only reads the
   * first CITY_COUNT entries.
   */
  public static String[] cityNames = new String[] { "Fun Fair Fare", "Fun Park", "Halloween", "Spooky Town", "Safari", "Wild Ride", "City 17", "Pandhora", "Arkam","Na zapas","Na wszelki wypadek" };

  private String cityName;

  private static int CITY_COUNT = 3;
  private int cityIndex = 0;
  private Image cityIcon;
  private Image lockedCityIcon;
  private String cityDescription;

  public CitySelect()
  {
    for (int i=0; i<Championship.cityUnlocked.length; i++)
      Championship.cityUnlocked[i] = true;


      showHint = false;
      showScroll = false;
      showHeader = true;

    chosenCity = 0;

    cityIndex = chosenCity;


    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);
    addItem(new TextItem(Game.texts.get(Options.language, "ID_SELECT_CAR")));

    lockedCityIcon = ImageLoader.load("/city_locked.png");

    final int arrowY = Game.height/2 - Resources.nextIcon.height()/2;


    final int rightBtnX = Game.width - Resources.nextIcon.width();
    final int leftBtnX = 0;

    refreshCity();
    // refreshCity has to run before these two lines because they read cityIcon's height. rowY is
    // the midpoint between the footer's top and the bottom of the centred icon.
    rowY = ((Game.height - Resources.footerImage.height()) + Game.height/2 + cityIcon.height()/2)/2;
    // Midpoint between the screen top and the icon top; e.g. height 320 and icon 100 give
    // (160-50)/2 = 55.
    titleY = ((Game.height/2) - cityIcon.height()/2)/2;

    final ImageButton nextButton = new ImageButton(rightBtnX, arrowY, Resources.nextIcon, Resources.nextIconSelected, 101);
    nextButton.setOwner(this);
    nextButton.setStep(1);

    addItem(nextButton);
    final ImageButton prevButton = new ImageButton(leftBtnX, arrowY, Resources.prevIcon, Resources.prevIconSelected, 100);
    prevButton.setOwner(this);
    prevButton.setStep(-1);

    addItem(prevButton);
  }

  public final void onTick(int amount) {
        scrollOffset += amount;
    }



  public final void onInit()
  {

  }

  public final void draw()
  {
    // The icon is centred on the screen, and the locked image replaces it when the city's flag is
    // false.
    if(Championship.cityUnlocked[cityIndex * 3])
    Painter.drawImage(cityIcon, Game.width/2,Game.height/2, 3);
    else
    Painter.drawImage(lockedCityIcon, Game.width/2,Game.height/2, 3);

    TextRenderer.drawText(cityName, Game.width/2,  (titleY  - Resources.headerImage.height()/4),  3,  0);

    TextRenderer.drawText(cityDescription, Game.width/2,  (titleY  + Resources.headerImage.height()/4),  3,  0);

  }



  /**
   * Mode 3 goes back through a time-attack hint dialog that is given a CarSelect and a QuickRace
   * screen.
   */
  public final boolean onBack()
  {
    if(RaceGame.mode == 1)
    Screen.show(new QuickRace());
    else if(RaceGame.mode == 2)
    Screen.show(new EditPlayers());
    else if(RaceGame.mode == 3)
    HintScreen.showDialog(new CarSelect(), new QuickRace(), HintScreen.HINT_TIME_ATTACK, "GAME_TYPE_TIMEATTACK");


    return true;
  }

  /**
   * Returns true even for a locked city, in which case nothing changes.
   */
  public final boolean confirm()
  {
    if(Championship.cityUnlocked[cityIndex * 3])
    {
      chosenCity = cityIndex;
      RaceGame.tier = cityIndex;
    Screen.show(new CarSelect());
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
   * Wraps to 0 after the last city, CITY_COUNT-1.
   */
  public final boolean selectNext()
  {
    cityIndex++;
    if (cityIndex >= CITY_COUNT) cityIndex = 0;
    refreshCity();
    return true;
  }

  public final boolean selectPrev()
  {
    cityIndex--;
    if (cityIndex < 0) cityIndex = CITY_COUNT-1;
    refreshCity();
    return true;
  }


  private void refreshCity()
  {
    cityIcon = ImageLoader.load("/city_" + (cityIndex+1)+"_ico.png");

    if(Championship.cityUnlocked[cityIndex * 3])
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);
    else
    setKeyImages(null, null, Resources.arrowLeft, Resources.arrowRight);

    // Position counter, e.g. cityIndex 0 gives "1/3".
    cityDescription = Game.localizer.lookup(""+(cityIndex+1) + "/" + CITY_COUNT);
    cityName = Game.localizer.lookup(cityNames[cityIndex]);


  }

  // ===========================================================================
  public final boolean onFire()
  {
    return confirm();
  }




}
