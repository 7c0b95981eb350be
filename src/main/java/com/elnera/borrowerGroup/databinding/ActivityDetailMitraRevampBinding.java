/*
 * Holds typed references to the views of R.layout.activity_detail_mitra_revamp and builds them all
 * in one pass. The single-argument inflate delegates to the three-argument one, which inflates the
 * layout without attaching it, adds it to a parent only on request, and passes the root to bind.
 * bind looks up each required id under that root in a fixed order and wraps the two included
 * layouts in their own bindings. It then passes everything to the private constructor. The first
 * id that cannot be found stops the walk with a NullPointerException, so a returned binding never
 * has a null field, and no field is reassigned after construction.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.common.databinding.ViewErrorBinding;
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A borrower's detail screen: profile, loan, bills, statistics, tags, products and the error state.
 */
@Instrumented
public final class ActivityDetailMitraRevampBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the View handed to bind. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is filled by bind from the view with the same-named id,
   * so none is null once a binding exists. The declared type must be assignable from the view's
   * class in the layout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout A;

  /**
   * One of three FunDsLabel fields (A0, y0, z0). The view under R.id.A0 must be a FunDsLabel or a
   * subclass of it.
   */
  @NonNull
  public final FunDsLabel A0;

  @NonNull
  public final LinearLayout B;

  @NonNull
  public final LinearLayout B0;

  @NonNull
  public final LinearLayout C;

  @NonNull
  public final LinearLayout C0;

  @NonNull
  public final LinearLayout D;

  /**
   * First of five RecyclerView fields (D0, E0, F0, G0, H0). bind only checks that each one exists
   * and sets no adapter on any of them, so the code that uses the binding has to supply one.
   */
  @NonNull
  public final RecyclerView D0;

  @NonNull
  public final RecyclerView E0;

  @NonNull
  public final LinearLayout F;

  @NonNull
  public final RecyclerView F0;

  @NonNull
  public final RecyclerView G0;

  @NonNull
  public final LinearLayout H;

  @NonNull
  public final RecyclerView H0;

  @NonNull
  public final LinearLayout I;

  @NonNull
  public final LinearLayout I0;

  @NonNull
  public final LinearLayout J0;

  @NonNull
  public final LinearLayout K;

  @NonNull
  public final TextView K0;

  @NonNull
  public final LinearLayout L;

  @NonNull
  public final TextView L0;

  @NonNull
  public final LinearLayout M;

  @NonNull
  public final TextView M0;

  @NonNull
  public final LinearLayout N;

  @NonNull
  public final TextView N0;

  @NonNull
  public final TextView O0;

  @NonNull
  public final TextView P0;

  @NonNull
  public final LinearLayout Q;

  @NonNull
  public final TextView Q0;

  @NonNull
  public final TextView R0;

  @NonNull
  public final LinearLayout R_2;

  @NonNull
  public final LinearLayout S;

  @NonNull
  public final TextView S0;

  @NonNull
  public final LinearLayout T;

  @NonNull
  public final TextView T0;

  @NonNull
  public final LinearLayout U;

  @NonNull
  public final TextView U0;

  @NonNull
  public final LinearLayout V;

  @NonNull
  public final TextView V0;

  @NonNull
  public final LinearLayout W;

  @NonNull
  public final TextView W0;

  @NonNull
  public final LinearLayout X;

  @NonNull
  public final TextView X0;

  @NonNull
  public final TextView Y;

  @NonNull
  public final LinearLayout Z;

  @NonNull
  public final TextView Z0;

  @NonNull
  public final TextView a1;

  /**
   * Unlike most fields, this holds a nested binding rather than a View. bind finds the included
   * view at R.id.c and wraps it with AppbarLeftTitleBinding.bind, so the included layout's
   * children are reached through c's own fields.
   */
  @NonNull
  public final AppbarLeftTitleBinding c;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView e1;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView f1;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView g1;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView i1;

  @NonNull
  public final TextView j1;

  @NonNull
  public final TextView k0;

  @NonNull
  public final TextView k1;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView n1;

  @NonNull
  public final TextView o1;

  @NonNull
  public final TextView p;

  /**
   * The second nested binding, built from the view at R.id.p1 by ViewErrorBinding.bind. As with c,
   * it exists only if that inner bind returned normally.
   */
  @NonNull
  public final ViewErrorBinding p1;

  @NonNull
  public final TextView q0;

  @NonNull
  public final TextView r0;

  @NonNull
  public final TextView s;

  @NonNull
  public final LinearLayout s0;

  @NonNull
  public final LinearLayout t0;

  @NonNull
  public final TextView u;

  @NonNull
  public final LinearLayout u0;

  @NonNull
  public final TextView v;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final TextView w;

  /**
   * One of two ImageView fields (w0, x0), both required by bind like every other view here.
   */
  @NonNull
  public final ImageView w0;

  @NonNull
  public final TextView x;

  @NonNull
  public final ImageView x0;

  @NonNull
  public final TextView y;

  @NonNull
  public final FunDsLabel y0;

  @NonNull
  public final TextView z;

  @NonNull
  public final FunDsLabel z0;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Arguments
   * are matched by position to the call at the end of bind. Many neighbours share a type
   * (LinearLayout, TextView), so reordering them there would still compile and would attach views
   * to the wrong fields.
   */
  private ActivityDetailMitraRevampBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout A, @NonNull FunDsLabel A0, @NonNull LinearLayout B, @NonNull LinearLayout B0, @NonNull LinearLayout C, @NonNull LinearLayout C0, @NonNull LinearLayout D, @NonNull RecyclerView D0, @NonNull RecyclerView E0, @NonNull LinearLayout F, @NonNull RecyclerView F0, @NonNull RecyclerView G0, @NonNull LinearLayout H, @NonNull RecyclerView H0, @NonNull LinearLayout I, @NonNull LinearLayout I0, @NonNull LinearLayout J0, @NonNull LinearLayout K, @NonNull TextView K0, @NonNull LinearLayout L, @NonNull TextView L0, @NonNull LinearLayout M, @NonNull TextView M0, @NonNull LinearLayout N, @NonNull TextView N0, @NonNull TextView O0, @NonNull TextView P0, @NonNull LinearLayout Q, @NonNull TextView Q0, @NonNull TextView R0, @NonNull LinearLayout R_2, @NonNull LinearLayout S, @NonNull TextView S0, @NonNull LinearLayout T, @NonNull TextView T0, @NonNull LinearLayout U, @NonNull TextView U0, @NonNull LinearLayout V, @NonNull TextView V0, @NonNull LinearLayout W, @NonNull TextView W0, @NonNull LinearLayout X, @NonNull TextView X0, @NonNull TextView Y, @NonNull LinearLayout Z, @NonNull TextView Z0, @NonNull TextView a1, @NonNull AppbarLeftTitleBinding c, @NonNull TextView c1, @NonNull TextView d1, @NonNull TextView e, @NonNull TextView e1, @NonNull TextView f, @NonNull TextView f1, @NonNull TextView g, @NonNull TextView g1, @NonNull TextView h1, @NonNull TextView i1, @NonNull TextView j1, @NonNull TextView k0, @NonNull TextView k1, @NonNull TextView m1, @NonNull TextView n, @NonNull TextView n1, @NonNull TextView o1, @NonNull TextView p, @NonNull ViewErrorBinding p1, @NonNull TextView q0, @NonNull TextView r0, @NonNull TextView s, @NonNull LinearLayout s0, @NonNull LinearLayout t0, @NonNull TextView u, @NonNull LinearLayout u0, @NonNull TextView v, @NonNull LinearLayout v0, @NonNull TextView w, @NonNull ImageView w0, @NonNull TextView x, @NonNull ImageView x0, @NonNull TextView y, @NonNull FunDsLabel y0, @NonNull TextView z, @NonNull FunDsLabel z0) {
    this.rootView = rootView;
    this.A = A;
    this.A0 = A0;
    this.B = B;
    this.B0 = B0;
    this.C = C;
    this.C0 = C0;
    this.D = D;
    this.D0 = D0;
    this.E0 = E0;
    this.F = F;
    this.F0 = F0;
    this.G0 = G0;
    this.H = H;
    this.H0 = H0;
    this.I = I;
    this.I0 = I0;
    this.J0 = J0;
    this.K = K;
    this.K0 = K0;
    this.L = L;
    this.L0 = L0;
    this.M = M;
    this.M0 = M0;
    this.N = N;
    this.N0 = N0;
    this.O0 = O0;
    this.P0 = P0;
    this.Q = Q;
    this.Q0 = Q0;
    this.R0 = R0;
    this.R_2 = R_2;
    this.S = S;
    this.S0 = S0;
    this.T = T;
    this.T0 = T0;
    this.U = U;
    this.U0 = U0;
    this.V = V;
    this.V0 = V0;
    this.W = W;
    this.W0 = W0;
    this.X = X;
    this.X0 = X0;
    this.Y = Y;
    this.Z = Z;
    this.Z0 = Z0;
    this.a1 = a1;
    this.c = c;
    this.c1 = c1;
    this.d1 = d1;
    this.e = e;
    this.e1 = e1;
    this.f = f;
    this.f1 = f1;
    this.g = g;
    this.g1 = g1;
    this.h1 = h1;
    this.i1 = i1;
    this.j1 = j1;
    this.k0 = k0;
    this.k1 = k1;
    this.m1 = m1;
    this.n = n;
    this.n1 = n1;
    this.o1 = o1;
    this.p = p;
    this.p1 = p1;
    this.q0 = q0;
    this.r0 = r0;
    this.s = s;
    this.s0 = s0;
    this.t0 = t0;
    this.u = u;
    this.u0 = u0;
    this.v = v;
    this.v0 = v0;
    this.w = w;
    this.w0 = w0;
    this.x = x;
    this.x0 = x0;
    this.y = y;
    this.y0 = y0;
    this.z = z;
    this.z0 = z0;
  }

  /**
   * Returns the same ConstraintLayout on every call. When inflate was called without attaching,
   * this is the view the caller must place on screen itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * yet. With a null parent, the inflater also has no parent from which to build the root's layout
   * parameters.
   */
  @NonNull
  public static ActivityDetailMitraRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known. The parent lets the root get layout parameters
   * suited to it, and attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityDetailMitraRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_detail_mitra_revamp, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing attachToParent as true with a null parent
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the exception arrives with root
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the given root in one pass and either returns a complete binding or throws. It can also
   * be called directly on a view inflated elsewhere, provided that view is a ConstraintLayout
   * holding every id looked up below.
   */
  @NonNull
  public static ActivityDetailMitraRevampBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. When a lookup fails, its last value is the id
    // the error message names.
    int id;
    // Labelled block: each failed lookup uses break missingId to skip the return and jump to the
    // error code after the block. The block ends in the return only when all lookups succeed.
    missingId: {
      // Lookups run in a fixed order, so only the first absent id is reported. Example: if R.id.A
      // and R.id.A0 are found but R.id.B is not, id equals R.id.B at the break. The message then
      // ends with that id's resource name, of the form package:id/B, and the ids after it are
      // never checked.
      id = R.id.A;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local variable's type on assignment, which is where a view of the wrong class would fail.
      LinearLayout A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.A0;
      FunDsLabel A0 = ViewBindings.findChildViewById(rootView, id);
      if (A0 == null) {
        break missingId;
      }

      id = R.id.B;
      LinearLayout B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.B0;
      LinearLayout B0 = ViewBindings.findChildViewById(rootView, id);
      if (B0 == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayout C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.C0;
      LinearLayout C0 = ViewBindings.findChildViewById(rootView, id);
      if (C0 == null) {
        break missingId;
      }

      id = R.id.D;
      LinearLayout D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.D0;
      RecyclerView D0 = ViewBindings.findChildViewById(rootView, id);
      if (D0 == null) {
        break missingId;
      }

      id = R.id.E0;
      RecyclerView E0 = ViewBindings.findChildViewById(rootView, id);
      if (E0 == null) {
        break missingId;
      }

      id = R.id.F;
      LinearLayout F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.F0;
      RecyclerView F0 = ViewBindings.findChildViewById(rootView, id);
      if (F0 == null) {
        break missingId;
      }

      id = R.id.G0;
      RecyclerView G0 = ViewBindings.findChildViewById(rootView, id);
      if (G0 == null) {
        break missingId;
      }

      id = R.id.H;
      LinearLayout H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.H0;
      RecyclerView H0 = ViewBindings.findChildViewById(rootView, id);
      if (H0 == null) {
        break missingId;
      }

      id = R.id.I;
      LinearLayout I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = R.id.I0;
      LinearLayout I0 = ViewBindings.findChildViewById(rootView, id);
      if (I0 == null) {
        break missingId;
      }

      id = R.id.J0;
      LinearLayout J0 = ViewBindings.findChildViewById(rootView, id);
      if (J0 == null) {
        break missingId;
      }

      id = R.id.K;
      LinearLayout K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView K0 = ViewBindings.findChildViewById(rootView, id);
      if (K0 == null) {
        break missingId;
      }

      id = R.id.L;
      LinearLayout L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView L0 = ViewBindings.findChildViewById(rootView, id);
      if (L0 == null) {
        break missingId;
      }

      id = R.id.M;
      LinearLayout M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = R.id.M0;
      TextView M0 = ViewBindings.findChildViewById(rootView, id);
      if (M0 == null) {
        break missingId;
      }

      id = R.id.N;
      LinearLayout N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView N0 = ViewBindings.findChildViewById(rootView, id);
      if (N0 == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView O0 = ViewBindings.findChildViewById(rootView, id);
      if (O0 == null) {
        break missingId;
      }

      id = R.id.P0;
      TextView P0 = ViewBindings.findChildViewById(rootView, id);
      if (P0 == null) {
        break missingId;
      }

      id = R.id.Q;
      LinearLayout Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView Q0 = ViewBindings.findChildViewById(rootView, id);
      if (Q0 == null) {
        break missingId;
      }

      id = R.id.R0;
      TextView R0 = ViewBindings.findChildViewById(rootView, id);
      if (R0 == null) {
        break missingId;
      }

      id = R.id.R_2;
      LinearLayout R_2 = ViewBindings.findChildViewById(rootView, id);
      if (R_2 == null) {
        break missingId;
      }

      id = R.id.S;
      LinearLayout S = ViewBindings.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView S0 = ViewBindings.findChildViewById(rootView, id);
      if (S0 == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout T = ViewBindings.findChildViewById(rootView, id);
      if (T == null) {
        break missingId;
      }

      id = R.id.T0;
      TextView T0 = ViewBindings.findChildViewById(rootView, id);
      if (T0 == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayout U = ViewBindings.findChildViewById(rootView, id);
      if (U == null) {
        break missingId;
      }

      id = R.id.U0;
      TextView U0 = ViewBindings.findChildViewById(rootView, id);
      if (U0 == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayout V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView V0 = ViewBindings.findChildViewById(rootView, id);
      if (V0 == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout W = ViewBindings.findChildViewById(rootView, id);
      if (W == null) {
        break missingId;
      }

      id = R.id.W0;
      TextView W0 = ViewBindings.findChildViewById(rootView, id);
      if (W0 == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout X = ViewBindings.findChildViewById(rootView, id);
      if (X == null) {
        break missingId;
      }

      id = R.id.X0;
      TextView X0 = ViewBindings.findChildViewById(rootView, id);
      if (X0 == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView Y = ViewBindings.findChildViewById(rootView, id);
      if (Y == null) {
        break missingId;
      }

      id = R.id.Z;
      LinearLayout Z = ViewBindings.findChildViewById(rootView, id);
      if (Z == null) {
        break missingId;
      }

      id = R.id.Z0;
      TextView Z0 = ViewBindings.findChildViewById(rootView, id);
      if (Z0 == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. It is wrapped in a
      // binding rather than stored directly.
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws
      // propagates out of this bind unchanged.
      AppbarLeftTitleBinding binding_c = AppbarLeftTitleBinding.bind(c);

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView f1 = ViewBindings.findChildViewById(rootView, id);
      if (f1 == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView j1 = ViewBindings.findChildViewById(rootView, id);
      if (j1 == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView k0 = ViewBindings.findChildViewById(rootView, id);
      if (k0 == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.n1;
      TextView n1 = ViewBindings.findChildViewById(rootView, id);
      if (n1 == null) {
        break missingId;
      }

      id = R.id.o1;
      TextView o1 = ViewBindings.findChildViewById(rootView, id);
      if (o1 == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.p1;
      // Same pattern as c: found as a View, then wrapped by ViewErrorBinding.bind. Any exception
      // from that call also propagates out of this method.
      View p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }
      ViewErrorBinding binding_p1 = ViewErrorBinding.bind(p1);

      id = R.id.q0;
      TextView q0 = ViewBindings.findChildViewById(rootView, id);
      if (q0 == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView r0 = ViewBindings.findChildViewById(rootView, id);
      if (r0 == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout s0 = ViewBindings.findChildViewById(rootView, id);
      if (s0 == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout t0 = ViewBindings.findChildViewById(rootView, id);
      if (t0 == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout u0 = ViewBindings.findChildViewById(rootView, id);
      if (u0 == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.w0;
      ImageView w0 = ViewBindings.findChildViewById(rootView, id);
      if (w0 == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.x0;
      ImageView x0 = ViewBindings.findChildViewById(rootView, id);
      if (x0 == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.y0;
      FunDsLabel y0 = ViewBindings.findChildViewById(rootView, id);
      if (y0 == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.z0;
      FunDsLabel z0 = ViewBindings.findChildViewById(rootView, id);
      if (z0 == null) {
        break missingId;
      }
      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout. Because the cast comes after all lookups, a root of the
      // wrong type that also lacks a child reports the missing child first.
      return new ActivityDetailMitraRevampBinding((ConstraintLayout) rootView, A, A0, B, B0, C, C0, D, D0, E0, F, F0, G0, H, H0, I, I0, J0, K, K0, L, L0, M, M0, N, N0, O0, P0, Q, Q0, R0, R_2, S, S0, T, T0, U, U0, V, V0, W, W0, X, X0, Y, Z, Z0, a1, binding_c, c1, d1, e, e1, f, f1, g, g1, h1, i1, j1, k0, k1, m1, n, n1, o1, p, binding_p1, q0, r0, s, s0, t0, u, u0, v, v0, w, w0, x, x0, y, y0, z, z0);
    }
    // Runs only after a break. getResourceName turns the failing integer id into a readable name,
    // and it throws Resources.NotFoundException if the root's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException whose message carries the resource name, so the
    // failing id can be read from a crash log without mapping the integer back by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
