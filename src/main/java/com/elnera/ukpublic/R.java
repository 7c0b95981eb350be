package com.elnera.ukpublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
  private R() {
  }

  @Instrumented
  public static final class anim {
    private anim() {
    }
  }

  @Instrumented
  public static final class animator {
    private animator() {
    }
  }

  @Instrumented
  public static final class array {
    private array() {
    }
  }

  @Instrumented
  public static final class attr {
    private attr() {
    }
  }

  @Instrumented
  public static final class bool {
    private bool() {
    }
  }

  @Instrumented
  public static final class color {
    private color() {
    }
  }

  @Instrumented
  public static final class dimen {
    private dimen() {
    }
  }

  @Instrumented
  public static final class drawable {
    private drawable() {
    }
  }

  @Instrumented
  public static final class font {
    private font() {
    }
  }

  @Instrumented
  public static final class id {
    public static final int A = 2131386368;

    public static final int A0 = 2131386369;

    public static final int C0 = 2131386370;

    public static final int D = 2131386371;

    public static final int D0 = 2131386372;

    public static final int F0 = 2131386373;

    public static final int U = 2131386374;

    public static final int Z = 2131386375;

    public static final int auto_complete_input = 2131386376;

    public static final int c0 = 2131386377;

    public static final int edit_text_input = 2131386378;

    public static final int h = 2131386379;

    public static final int i0 = 2131386380;

    public static final int k0 = 2131386381;

    public static final int o = 2131386382;

    public static final int s = 2131386383;

    public static final int tag_selected_id = 2131386384;

    public static final int u = 2131386385;

    public static final int w = 2131386386;

    public static final int x = 2131386387;

    public static final int y = 2131386388;

    public static final int z = 2131386389;

    private id() {
    }
  }

  @Instrumented
  public static final class integer {
    private integer() {
    }
  }

  @Instrumented
  public static final class interpolator {
    private interpolator() {
    }
  }

  @Instrumented
  public static final class layout {
    public static final int item_dropdown = 2131582976;

    public static final int q = 2131582977;

    public static final int x = 2131582978;

    private layout() {
    }
  }

  @Instrumented
  public static final class menu {
    private menu() {
    }
  }

  @Instrumented
  public static final class mipmap {
    private mipmap() {
    }
  }

  @Instrumented
  public static final class plurals {
    private plurals() {
    }
  }

  @Instrumented
  public static final class raw {
    private raw() {
    }
  }

  @Instrumented
  public static final class string {
    public static final int a = 2132041728;

    public static final int b = 2132041729;

    public static final int c = 2132041730;

    public static final int progress_message = 2132041731;

    private string() {
    }
  }

  @Instrumented
  public static final class style {
    public static final int BottomSheetDialogTheme = 2132107264;

    private style() {
    }
  }

  @Instrumented
  public static final class styleable {
    private styleable() {
    }
  }

  @Instrumented
  public static final class xml {
    private xml() {
    }
  }
}
