// Stand-in for com.ironsource.te (ironSource LevelPlay SDK, R8-renamed): a type its initialization takes; no ironSource network is reached here.
package com.ironsource;

public class te {
}
