package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * Background color for CardView.
     * 
     * <p>May be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     * <p>Must be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     * <p>Must be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     */
    public static final int cardBackgroundColor=0x7f03007c;
    /**
     * Corner radius for CardView.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int cardCornerRadius=0x7f03007d;
    /**
     * Elevation for CardView.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int cardElevation=0x7f03007e;
    /**
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int cardMaxElevation=0x7f030080;
    /**
     * If true, CardView will add padding so that its content does not overlap
     * the rounded corners.
     * 
     * <p>May be a boolean value, either "true" or "false".
     * <p>Must be a boolean value, either "true" or "false".
     * <p>Must be a boolean value, either "true" or "false".
     */
    public static final int cardPreventCornerOverlap=0x7f030081;
    /**
     * If true, CardView will add extra padding to draw shadows.
     * 
     * <p>May be a boolean value, either "true" or "false".
     * <p>Must be a boolean value, either "true" or "false".
     * <p>Must be a boolean value, either "true" or "false".
     */
    public static final int cardUseCompatPadding=0x7f030082;
    /**
     * CardView default style.
     * 
     * <p>May be a reference to another resource, in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     * <p>May be a reference to another resource, in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     * <p>May be a reference to another resource, in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     */
    public static final int cardViewStyle=0x7f030083;
    /**
     * Inner padding between the edges of the Card and children of the
     * CardView.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int contentPadding=0x7f0300f6;
    /**
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingBottom=0x7f0300f7;
    /**
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingLeft=0x7f0300f9;
    /**
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingRight=0x7f0300fa;
    /**
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingTop=0x7f0300fc;

    private attr() {}
  }
  public static final class color {
    public static final int cardview_dark_background=0x7f050029;
    public static final int cardview_light_background=0x7f05002a;
    public static final int cardview_shadow_end_color=0x7f05002b;
    public static final int cardview_shadow_start_color=0x7f05002c;

    private color() {}
  }
  public static final class dimen {
    public static final int cardview_compat_inset_shadow=0x7f060053;
    public static final int cardview_default_elevation=0x7f060054;
    public static final int cardview_default_radius=0x7f060055;

    private dimen() {}
  }
  public static final class style {
    public static final int Base_CardView=0x7f10000e;
    public static final int CardView=0x7f100113;
    public static final int CardView_Dark=0x7f100114;
    public static final int CardView_Light=0x7f100115;

    private style() {}
  }
  public static final class styleable {
    public static final int[] CardView={
      0x0101013f, 0x01010140, 0x7f03007c, 0x7f03007d,
      0x7f03007e, 0x7f030080, 0x7f030081, 0x7f030082,
      0x7f0300f6, 0x7f0300f7, 0x7f0300f9, 0x7f0300fa,
      0x7f0300fc
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_android_minHeight=1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_android_minWidth=0;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     * <p>Must be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     * <p>Must be a color value, in the form of <code>#<i>rgb</i></code>,
     * <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
     * <code>#<i>aarrggbb</i></code>.
     */
    public static final int CardView_cardBackgroundColor=2;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_cardCornerRadius=3;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_cardElevation=4;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_cardMaxElevation=5;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a boolean value, either "<code>true</code>" or "<code>false</code>".
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     */
    public static final int CardView_cardPreventCornerOverlap=6;
    /**
     * <p>This symbol is the offset where the {@link R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a boolean value, either "<code>true</code>" or "<code>false</code>".
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     */
    public static final int CardView_cardUseCompatPadding=7;
    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     * <p>Must be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_contentPadding=8;
    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_contentPaddingBottom=9;
    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_contentPaddingLeft=10;
    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_contentPaddingRight=11;
    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * <p>May be a dimension value, which is a float followed by a unit, such
     * as <code><i>12</i>dp</code>. Available units are: px (pixels), dp
     * (density-independent pixels), sp (scaled pixels based on preferred font
     * size), in (inches), and mm (millimeters).
     */
    public static final int CardView_contentPaddingTop=12;

    private styleable() {}
  }
}
