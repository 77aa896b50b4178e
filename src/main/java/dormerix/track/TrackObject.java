/*
 * Holds one roadside object: its world position and size in 12-bit fixed point, a collision type,
 * and a sprite pre-scaled for each depth level. load reads an object from a track stream, and
 * create builds one from the built-in tables by index. Both size the sprite from RaceGame.engine's
 * near scale and camera focal length, so the engine must be set up first.
 */
package dormerix.track;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import java.io.DataInputStream;
import java.io.IOException;

public final class TrackObject
{
  /**
   * Positions and sizes are 12-bit fixed point: load and create shift whole units left by 12.
   */
  public long posX, posZ;
  public long posY;
  public long spanY;
  public long spanZ;
  public long sizeX;
  public long sizeY;
  public long spanX;
  public int collisionType;
  public int variant;
  public long timer;
  public int frames;
  public Image sprite;
  /**
   * Parallel tables of 36 entries each, indexed by create's idx, so idx must be 0..35.
   */
  private static String[] imagePaths = new String[] {
    "/gameplay/start.png", "/gameplay/start.png", "/gameplay/finish.png", "/gameplay/finish.png",
    "/gameplay/lamp1.png", "/gameplay/lamp1.png", 
    "/gameplay/sign1.png", "/gameplay/sign2.png",
    "/gameplay/s1_hut.png", "/gameplay/s1_hut.png", "/gameplay/s1_tree.png", "/gameplay/s1_tree_mirror.png", 
    "/gameplay/building_3.png", "/gameplay/building_3.png", "/gameplay/tree.png", "/gameplay/house.png", "/gameplay/house.png", 
    "/gameplay/trybuny.png", "/gameplay/trybuny.png", "/gameplay/baltoro_const.png", "/gameplay/baltoro_const.png", "/gameplay/baltoro_sign.png", "/gameplay/palm.png",
    "/gameplay/lights.png", "/gameplay/lights.png",
    "/gameplay/s1_hut.png", "/gameplay/s1_tree.png",
    "/gameplay/s2_hut.png", "/gameplay/s2_scare.png", "/gameplay/s2_tower.png", "/gameplay/s2_tree.png", 
    "/gameplay/s3_some1.png", "/gameplay/s3_some2.png", "/gameplay/s3_tent.png", "/gameplay/s3_trailer.png", "/gameplay/tree.png"};
  private static int[] widths = new int[] {
    24, 24, 24, 24, 85, 85, 173, 173, 
    120, 120, 120, 120, 147, 147, 53, 176, 176, 198, 198, 22, 21, 187, 
    74, 34, 
    34, 120, 
    120, 93, 54, 50, 45, 
    32, 23, 50, 80, 53};
  private static int[] heights = new int[] {
    60, 60, 60, 60, 150, 150, 150, 150, 
    102, 102, 85, 85, 250, 250, 122, 133, 133, 132, 132, 14, 13, 107,
    122, 28,
    28, 102,
    85, 120, 50, 120, 120, 
    60, 60, 60, 41, 122};
  private static int[] kinds = new int[] {
    0, 0, 0, 0, 0, 0, 
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    0, 0, 
    0, 0,
    0, 0, 0, 0, 0, 
    0, 0, 0, 0, 0};
  /**
   * create copies these values into collisionType, and any nonzero value becomes 2.
   */
  private static int[] mirrored = new int[] {
    0, 1, 0, 1, 1, 0,
    0, 0,
    0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0,
    1, 0,
    0, 0,
    1, 0, 0, 0, 0, 0, 0, 
    0, 0, 0, 0, 0};
  
  public TrackObject()
  {
    frames=0;
	collisionType=0;
  }
  
  public final void load(DataInputStream dis)
  throws IOException
  {
    // The path is length-prefixed, with one byte per character, and gets a leading slash.
    int length=dis.readInt();
    char[] charStr=new char[length];
    for(int i=0;i<length;i++)
      charStr[i]=(char)dis.readByte();
    String imgPath="/"+new String(charStr);
    
    // Stream order after the path: x, y, width, height, z, variant, collision type.
    posX=dis.readInt()<<12;
    posY=dis.readInt()<<12;
    sizeX =dis.readInt()<<12;
    sizeY =dis.readInt()<<12;
    posZ =dis.readInt()<<12;
    variant=dis.readInt();
    collisionType=dis.readInt();
    // Positive collision types collapse to 2, while zero and negative values are kept.
    if(collisionType>0)
      collisionType=2;
    
    // sprite sizes for every depth level, from the near plane out to full scale
    int[] scaleX=new int[Image.scaleLevels];
    int[] scaleY=new int[Image.scaleLevels];
    long baseRatio=RaceGame.engine.getNearScale();
    // Spreads ratios from the near scale up to 4096 across the levels. Near 1024 with 4 levels
    // gives a step of 1024, so 1024, 2048, 3072, 4096. With a single level this divides by zero.
    long segStep=((1L<<12)-baseRatio)/(Image.scaleLevels-1);
    for(int level=0;level<Image.scaleLevels;level++)
    {
      // Pixel size is focal length times whole-unit size times ratio, divided by 2^24.
      scaleX[level]=(int)(RaceGame.engine.camera.focalLength*
            (sizeX/4096L)*(baseRatio+level*segStep)/16777216L);
      scaleY[level]=(int)(RaceGame.engine.camera.focalLength*
            (sizeY/4096L)*(baseRatio+level*segStep)/16777216L);
    }
    sprite=ImageLoader.loadScaled(imgPath,0,1,scaleX,scaleY);
  }
  
  public static TrackObject create(int idx,long px,long pz,long py)
  {
	TrackObject t=new TrackObject();
    int[] scaleX;
    int[] scaleY;
    t.posX=px;
    t.posZ=pz;
    t.posY=py;
    t.sizeX=widths[idx]<<12;
    t.sizeY=heights[idx]<<12;
    t.variant=kinds[idx];
    t.collisionType=mirrored[idx];
    String imgPath=imagePaths[idx];
    // When the path is null, no sprite is loaded and sprite stays null.
    if(imgPath!=null)
    {
      if(t.collisionType>0)
        t.collisionType=2;
      
      // Resets the shared Image.scaleLevels, which later load calls also read.
      Image.scaleLevels=Image.defaultScaleLevels;
      scaleX=new int[Image.scaleLevels];
      scaleY=new int[Image.scaleLevels];
      // Starts at 1.3 times the near scale and divides by the level count, so the last level stays
      // below 4096. Near 1000 with 4 levels gives 1300, 1999, 2698 and 3397.
      long baseRatio=(13L*RaceGame.engine.getNearScale())/10;
      long segStep=((1L<<12)-baseRatio)/Image.scaleLevels;
      for(int level=0;level<Image.scaleLevels;level++)
      {
        scaleX[level]=(int)(RaceGame.engine.camera.focalLength*
              (t.sizeX/4096L)*(baseRatio+level*segStep)/16777216L);
        scaleY[level]=(int)(RaceGame.engine.camera.focalLength*
              (t.sizeY/4096L)*(baseRatio+level*segStep)/16777216L);
      }
      t.sprite=ImageLoader.loadScaled(imgPath,0,1,scaleX,scaleY);
    }
    return t;
  }
  
}
