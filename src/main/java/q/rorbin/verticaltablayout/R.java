package q.rorbin.verticaltablayout;

public final class R {
  public R() {
  }

  public static final class string{
    public static final int app_name = 2131624039;

    private string() {}
  }

  public static final class id {
    public static final int fill = 2131230952;
    public static final int fixed = 2131230956;
    public static final int left = 2131231186;
    public static final int right = 2131231669;
    public static final int scrollable = 2131231693;

    private id() {}
  }

  public static final class layout {
    public static final int item_qtabview = 2131362045;

    private layout() {}
  }

  public static final class drawable{
    public static final int man_01_none=2131165666;
    public static final int man_01_pressed=2131165667;
    public static final int man_02_none=2131165668;
    public static final int man_02_pressed=2131165669;
    public static final int man_03_none=2131165670;
    public static final int man_03_pressed=2131165671;
    public static final int man_04_none=2131165672;
    public static final int man_04_pressed=2131165673;

    private drawable() {}
  }



  public static final class attr {
    public static final int indicator_color = 2130903249;
    public static final int indicator_corners = 2130903250;
    public static final int indicator_gravity = 2130903251;
    public static final int indicator_width = 2130903252;
    public static final int tab_height = 2130903460;
    public static final int tab_margin = 2130903461;
    public static final int tab_mode = 2130903462;

    private attr() {
    }
  }

  public static final class color {
    public static final int colorAccent = 2131034155;
    public static final int colorPrimary = 2131034156;
    public static final int colorPrimaryDark = 2131034157;

    private color() {
    }
  }

  public static final class styleable {
    public static final int[] VerticalTabLayout = new int[]{2130903249, 2130903250, 2130903251, 2130903252, 2130903460, 2130903461, 2130903462};
    public static final int VerticalTabLayout_indicator_color = 0;
    public static final int VerticalTabLayout_indicator_corners = 1;
    public static final int VerticalTabLayout_indicator_gravity = 2;
    public static final int VerticalTabLayout_indicator_width = 3;
    public static final int VerticalTabLayout_tab_height = 4;
    public static final int VerticalTabLayout_tab_margin = 5;
    public static final int VerticalTabLayout_tab_mode = 6;

    private styleable() {
    }
  }
}
