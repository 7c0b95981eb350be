package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] a = {
      16843173, 16843551, 16844359, 2130968627, 2130969307
    };
    public static final int[] b = {
      2130969160, 2130969161, 2130969162, 2130969163,
      2130969164, 2130969165, 2130969166, 2130969167
    };
    public static final int[] c = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130969158, 2130969168, 2130969169,
      2130969170, 2130970078
    };
    public static final int[] d = {
      16843165, 16843166, 16843169, 16843170,
      16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
    };
    public static final int[] e = {
      16843173, 16844052
    };

    private styleable() {}
  }
}
