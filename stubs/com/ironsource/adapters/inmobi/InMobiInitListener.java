// Stand-in for com.ironsource.adapters.inmobi.InMobiInitListener (ironSource SDK, InMobi adapter): a type the glue classes only cast to or pass along.
package com.ironsource.adapters.inmobi;

public interface InMobiInitListener {

}
