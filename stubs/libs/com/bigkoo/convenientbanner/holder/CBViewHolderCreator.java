/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
