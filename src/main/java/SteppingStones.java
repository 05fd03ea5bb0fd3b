/**
 * A level whose track is one closed loop in plan: four straight sides joined by rounded corners,
 * built from 56 Section strips. The constructor sets only the title, scenery and boost. All
 * geometry lives in update().
 */
public final class SteppingStones extends Track
{
  /**
   * Does not assign segments, opponentSpeedRange or opponentSpeed. Those are set only when update() runs.
   */
  public SteppingStones()
  {
    // toCharArray returns a new array on every call, so each instance gets its own title array.
    title = "Stepping Stones".toCharArray();
    // Unlike title, which gets a fresh array per instance, this copies the reference held in the
    // static Scenery.peaks at construction time, so every SteppingStones built while that field is
    // unchanged points at the same value. update() never assigns scenery itself, so this value
    // survives repeated rebuilds of the track.
    scenery = Scenery.peaks;
    // This is a fixed literal, not derived from the 56 sections, opponentSpeed or
    // opponentSpeedRange, so reshaping the track in update() leaves it at 72. Unlike opponentSpeed
    // and opponentSpeedRange, which are assigned only when update() runs, this field holds its
    // value from construction onward, and update() does not reassign it.
    boost = 72;
  }

  /**
   * Rebuilds all of this level's track data on every call. It sets opponentSpeedRange and opponentSpeed,
   * replaces segments with a new array of 56 sections, then calls scaleAll. The sections earlier
   * calls built are no longer referenced from segments afterwards.
   */
  public final void update()
  {
    // This is a fixed literal, not sections.length. Adding or removing sections below leaves it at
    // 5.
    opponentSpeedRange = 5;

    // This is a fixed literal, set independently of how many sections or points the track has.
    opponentSpeed = 50;

    // Adjacent sections share their joining edge. The last pair of every section repeats the first
    // pair of the next one exactly, height included. The last section ends on (8192, 31936/31552,
    // 832), which is the first section's first pair, so the track closes into a loop. Moving any
    // boundary pair means editing both copies, including the copy at the seam between the last
    // section and the first.
    segments = new Section[]
    {
      new Section
      (
        new Point3[]
        {
          new Point3(  8192, 31936,  832 ),
          new Point3(  8192, 31552,  832 ),
          new Point3(  8448, 31936,  832 ),
          new Point3(  8448, 31552,  832 ),
          new Point3(  8704, 31936,  832 ),
          new Point3(  8704, 31552,  832 ),
          new Point3(  8960, 31936,  832 ),
          new Point3(  8960, 31552,  832 ),
          new Point3(  9216, 31936,  832 ),
          new Point3(  9216, 31552,  832 ),
          new Point3(  9472, 31936,  832 ),
          new Point3(  9472, 31552,  832 ),
          new Point3(  9728, 31936,  832 ),
          new Point3(  9728, 31552,  832 ),
          new Point3(  9984, 31936,  832 ),
          new Point3(  9984, 31552,  832 ),
          new Point3( 10240, 31936,  832 ),
          new Point3( 10240, 31552,  832 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x41
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 10240, 31936,  832 ),
          new Point3( 10240, 31552,  832 ),
          new Point3( 10496, 31936,  832 ),
          new Point3( 10496, 31552,  832 ),
          new Point3( 10752, 31936,  840 ),
          new Point3( 10752, 31552,  840 ),
          new Point3( 11008, 31936,  856 ),
          new Point3( 11008, 31552,  856 ),
          new Point3( 11264, 31936,  880 ),
          new Point3( 11264, 31552,  880 ),
          new Point3( 11520, 31936,  912 ),
          new Point3( 11520, 31552,  912 ),
          new Point3( 11776, 31936,  936 ),
          new Point3( 11776, 31552,  936 ),
          new Point3( 12032, 31936,  952 ),
          new Point3( 12032, 31552,  952 ),
          new Point3( 12288, 31936,  960 ),
          new Point3( 12288, 31552,  960 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x41
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 12288, 31936,  960 ),
          new Point3( 12288, 31552,  960 ),
          new Point3( 12544, 31936,  960 ),
          new Point3( 12544, 31552,  960 ),
          new Point3( 12800, 31936,  960 ),
          new Point3( 12800, 31552,  960 ),
          new Point3( 13056, 31936,  960 ),
          new Point3( 13056, 31552,  960 ),
          new Point3( 13312, 31936,  960 ),
          new Point3( 13312, 31552,  960 ),
          new Point3( 13568, 31936,  960 ),
          new Point3( 13568, 31552,  960 ),
          new Point3( 13824, 31936,  960 ),
          new Point3( 13824, 31552,  960 ),
          new Point3( 14080, 31936,  960 ),
          new Point3( 14080, 31552,  960 ),
          new Point3( 14336, 31936,  960 ),
          new Point3( 14336, 31552,  960 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -107
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 14336, 31936,  960 ),
          new Point3( 14336, 31552,  960 ),
          new Point3( 14592, 31936,  960 ),
          new Point3( 14592, 31552,  960 ),
          new Point3( 14848, 31936,  960 ),
          new Point3( 14848, 31552,  960 ),
          new Point3( 15104, 31936,  968 ),
          new Point3( 15104, 31552,  968 ),
          new Point3( 15360, 31936,  976 ),
          new Point3( 15360, 31552,  976 ),
          new Point3( 15616, 31936,  992 ),
          new Point3( 15616, 31552,  992 ),
          new Point3( 15872, 31936, 1008 ),
          new Point3( 15872, 31552, 1008 ),
          new Point3( 16128, 31936,  640 ),
          new Point3( 16128, 31552,  640 ),
          new Point3( 16384, 31936,  640 ),
          new Point3( 16384, 31552,  640 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -107
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 16384, 31936,  640 ),
          new Point3( 16384, 31552,  640 ),
          new Point3( 16640, 31936,  640 ),
          new Point3( 16640, 31552,  640 ),
          new Point3( 16896, 31936,  640 ),
          new Point3( 16896, 31552,  640 ),
          new Point3( 17152, 31936,  640 ),
          new Point3( 17152, 31552,  640 ),
          new Point3( 17408, 31936,  960 ),
          new Point3( 17408, 31552,  960 ),
          new Point3( 17664, 31936,  960 ),
          new Point3( 17664, 31552,  960 ),
          new Point3( 17920, 31936,  960 ),
          new Point3( 17920, 31552,  960 ),
          new Point3( 18176, 31936,  960 ),
          new Point3( 18176, 31552,  960 ),
          new Point3( 18432, 31936,  960 ),
          new Point3( 18432, 31552,  960 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -99
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 18432, 31936,  960 ),
          new Point3( 18432, 31552,  960 ),
          new Point3( 18688, 31936,  960 ),
          new Point3( 18688, 31552,  960 ),
          new Point3( 18944, 31936,  960 ),
          new Point3( 18944, 31552,  960 ),
          new Point3( 19200, 31936,  960 ),
          new Point3( 19200, 31552,  960 ),
          new Point3( 19456, 31936,  960 ),
          new Point3( 19456, 31552,  960 ),
          new Point3( 19712, 31936,  960 ),
          new Point3( 19712, 31552,  960 ),
          new Point3( 19968, 31936,  960 ),
          new Point3( 19968, 31552,  960 ),
          new Point3( 20224, 31936,  960 ),
          new Point3( 20224, 31552,  960 ),
          new Point3( 20480, 31936,  960 ),
          new Point3( 20480, 31552,  960 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -90
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 20480, 31936,  960 ),
          new Point3( 20480, 31552,  960 ),
          new Point3( 20736, 31936,  960 ),
          new Point3( 20736, 31552,  960 ),
          new Point3( 20992, 31936,  960 ),
          new Point3( 20992, 31552,  960 ),
          new Point3( 21248, 31936,  960 ),
          new Point3( 21248, 31552,  960 ),
          new Point3( 21504, 31936,  960 ),
          new Point3( 21504, 31552,  960 ),
          new Point3( 21760, 31936,  960 ),
          new Point3( 21760, 31552,  960 ),
          new Point3( 22016, 31936,  960 ),
          new Point3( 22016, 31552,  960 ),
          new Point3( 22272, 31936,  960 ),
          new Point3( 22272, 31552,  960 ),
          new Point3( 22528, 31936,  960 ),
          new Point3( 22528, 31552,  960 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -81
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 22528, 31936,  960 ),
          new Point3( 22528, 31552,  960 ),
          new Point3( 22784, 31936,  952 ),
          new Point3( 22784, 31552,  952 ),
          new Point3( 23040, 31936,  936 ),
          new Point3( 23040, 31552,  936 ),
          new Point3( 23296, 31936,  912 ),
          new Point3( 23296, 31552,  912 ),
          new Point3( 23552, 31936,  880 ),
          new Point3( 23552, 31552,  880 ),
          new Point3( 23808, 31936,  856 ),
          new Point3( 23808, 31552,  856 ),
          new Point3( 24064, 31936,  840 ),
          new Point3( 24064, 31552,  840 ),
          new Point3( 24320, 31936,  832 ),
          new Point3( 24320, 31552,  832 ),
          new Point3( 24576, 31936,  832 ),
          new Point3( 24576, 31552,  832 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -73
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 24576, 31936,  832 ),
          new Point3( 24576, 31552,  832 ),
          new Point3( 24832, 31936,  832 ),
          new Point3( 24832, 31552,  832 ),
          new Point3( 25088, 31936,  832 ),
          new Point3( 25088, 31552,  832 ),
          new Point3( 25344, 31936,  832 ),
          new Point3( 25344, 31552,  832 ),
          new Point3( 25600, 31936,  832 ),
          new Point3( 25600, 31552,  832 ),
          new Point3( 25856, 31936,  832 ),
          new Point3( 25856, 31552,  832 ),
          new Point3( 26112, 31936,  832 ),
          new Point3( 26112, 31552,  832 ),
          new Point3( 26368, 31936,  832 ),
          new Point3( 26368, 31552,  832 ),
          new Point3( 26624, 31936,  832 ),
          new Point3( 26624, 31552,  832 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -64
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 26624, 31936,  832 ),
          new Point3( 26624, 31552,  832 ),
          new Point3( 26880, 31936,  848 ),
          new Point3( 26880, 31552,  816 ),
          new Point3( 27136, 31936,  864 ),
          new Point3( 27136, 31552,  800 ),
          new Point3( 27392, 31936,  880 ),
          new Point3( 27392, 31552,  784 ),
          new Point3( 27648, 31936,  896 ),
          new Point3( 27648, 31552,  768 ),
          new Point3( 27904, 31936,  912 ),
          new Point3( 27904, 31552,  752 ),
          new Point3( 28160, 31936,  928 ),
          new Point3( 28160, 31552,  736 ),
          new Point3( 28416, 31936,  944 ),
          new Point3( 28416, 31552,  720 ),
          new Point3( 28672, 31936,  960 ),
          new Point3( 28672, 31552,  704 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 28672, 31936,  960 ),
          new Point3( 28672, 31552,  704 ),
          new Point3( 28956, 31924,  976 ),
          new Point3( 28923, 31542,  688 ),
          new Point3( 29238, 31887,  984 ),
          new Point3( 29172, 31509,  680 ),
          new Point3( 29516, 31825,  984 ),
          new Point3( 29417, 31454,  680 ),
          new Point3( 29788, 31740,  984 ),
          new Point3( 29657, 31379,  680 ),
          new Point3( 30051, 31631,  984 ),
          new Point3( 29889, 31283,  680 ),
          new Point3( 30304, 31499,  984 ),
          new Point3( 30112, 31167,  680 ),
          new Point3( 30544, 31346,  984 ),
          new Point3( 30323, 31032,  680 ),
          new Point3( 30770, 31173,  984 ),
          new Point3( 30523, 30879,  680 ),
          new Point3( 30979, 30979,  984 ),
          new Point3( 30708, 30708,  680 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 30979, 30979,  984 ),
          new Point3( 30708, 30708,  680 ),
          new Point3( 31172, 30770,  984 ),
          new Point3( 30878, 30523,  680 ),
          new Point3( 31345, 30544,  984 ),
          new Point3( 31031, 30323,  680 ),
          new Point3( 31498, 30304,  984 ),
          new Point3( 31166, 30112,  680 ),
          new Point3( 31630, 30051,  984 ),
          new Point3( 31282, 29889,  680 ),
          new Point3( 31739, 29788,  984 ),
          new Point3( 31378, 29657,  680 ),
          new Point3( 31824, 29516,  984 ),
          new Point3( 31453, 29417,  680 ),
          new Point3( 31886, 29238,  984 ),
          new Point3( 31508, 29172,  680 ),
          new Point3( 31923, 28956,  976 ),
          new Point3( 31541, 28923,  688 ),
          new Point3( 31936, 28672,  960 ),
          new Point3( 31552, 28672,  704 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 28672,  960 ),
          new Point3( 31552, 28672,  704 ),
          new Point3( 31936, 28416,  944 ),
          new Point3( 31552, 28416,  720 ),
          new Point3( 31936, 28160,  928 ),
          new Point3( 31552, 28160,  736 ),
          new Point3( 31936, 27904,  912 ),
          new Point3( 31552, 27904,  752 ),
          new Point3( 31936, 27648,  896 ),
          new Point3( 31552, 27648,  768 ),
          new Point3( 31936, 27392,  880 ),
          new Point3( 31552, 27392,  784 ),
          new Point3( 31936, 27136,  864 ),
          new Point3( 31552, 27136,  800 ),
          new Point3( 31936, 26880,  848 ),
          new Point3( 31552, 26880,  816 ),
          new Point3( 31936, 26624,  832 ),
          new Point3( 31552, 26624,  832 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x6a
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 26624,  832 ),
          new Point3( 31552, 26624,  832 ),
          new Point3( 31936, 26368,  832 ),
          new Point3( 31552, 26368,  832 ),
          new Point3( 31936, 26112,  832 ),
          new Point3( 31552, 26112,  832 ),
          new Point3( 31936, 25856,  832 ),
          new Point3( 31552, 25856,  832 ),
          new Point3( 31936, 25600,  832 ),
          new Point3( 31552, 25600,  832 ),
          new Point3( 31936, 25344,  832 ),
          new Point3( 31552, 25344,  832 ),
          new Point3( 31936, 25088,  832 ),
          new Point3( 31552, 25088,  832 ),
          new Point3( 31936, 24832,  832 ),
          new Point3( 31552, 24832,  832 ),
          new Point3( 31936, 24576,  832 ),
          new Point3( 31552, 24576,  832 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x62
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 24576,  832 ),
          new Point3( 31552, 24576,  832 ),
          new Point3( 31936, 24320,  840 ),
          new Point3( 31552, 24320,  840 ),
          new Point3( 31936, 24064,  856 ),
          new Point3( 31552, 24064,  856 ),
          new Point3( 31936, 23808,  880 ),
          new Point3( 31552, 23808,  880 ),
          new Point3( 31936, 23552,  912 ),
          new Point3( 31552, 23552,  912 ),
          new Point3( 31936, 23296,  952 ),
          new Point3( 31552, 23296,  952 ),
          new Point3( 31936, 23040, 1008 ),
          new Point3( 31552, 23040, 1008 ),
          new Point3( 31936, 22784, 1064 ),
          new Point3( 31552, 22784, 1064 ),
          new Point3( 31936, 22528, 1120 ),
          new Point3( 31552, 22528, 1120 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x59
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 22528, 1120 ),
          new Point3( 31552, 22528, 1120 ),
          new Point3( 31936, 22272, 1176 ),
          new Point3( 31552, 22272, 1176 ),
          new Point3( 31936, 22016, 1232 ),
          new Point3( 31552, 22016, 1232 ),
          new Point3( 31936, 21760, 1288 ),
          new Point3( 31552, 21760, 1288 ),
          new Point3( 31936, 21504, 1344 ),
          new Point3( 31552, 21504, 1344 ),
          new Point3( 31936, 21248, 1400 ),
          new Point3( 31552, 21248, 1400 ),
          new Point3( 31936, 20992, 1456 ),
          new Point3( 31552, 20992, 1456 ),
          new Point3( 31936, 20736, 1512 ),
          new Point3( 31552, 20736, 1512 ),
          new Point3( 31936, 20480, 1568 ),
          new Point3( 31552, 20480, 1568 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x51
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 20480, 1568 ),
          new Point3( 31552, 20480, 1568 ),
          new Point3( 31936, 20224, 1624 ),
          new Point3( 31552, 20224, 1624 ),
          new Point3( 31936, 19968, 1680 ),
          new Point3( 31552, 19968, 1680 ),
          new Point3( 31936, 19712, 1736 ),
          new Point3( 31552, 19712, 1736 ),
          new Point3( 31936, 19456, 1792 ),
          new Point3( 31552, 19456, 1792 ),
          new Point3( 31936, 19200, 1848 ),
          new Point3( 31552, 19200, 1848 ),
          new Point3( 31936, 18944, 1904 ),
          new Point3( 31552, 18944, 1904 ),
          new Point3( 31936, 18688, 1960 ),
          new Point3( 31552, 18688, 1960 ),
          new Point3( 31936, 18432, 2016 ),
          new Point3( 31552, 18432, 2016 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x48
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 18432, 2016 ),
          new Point3( 31552, 18432, 2016 ),
          new Point3( 31936, 18176, 2064 ),
          new Point3( 31552, 18176, 2064 ),
          new Point3( 31936, 17920, 2112 ),
          new Point3( 31552, 17920, 2112 ),
          new Point3( 31936, 17664, 2160 ),
          new Point3( 31552, 17664, 2160 ),
          new Point3( 31936, 17408, 2184 ),
          new Point3( 31552, 17408, 2184 ),
          new Point3( 31936, 17152, 2192 ),
          new Point3( 31552, 17152, 2192 ),
          new Point3( 31936, 16896, 2200 ),
          new Point3( 31552, 16896, 2200 ),
          new Point3( 31936, 16640, 2200 ),
          new Point3( 31552, 16640, 2200 ),
          new Point3( 31936, 16384, 2200 ),
          new Point3( 31552, 16384, 2200 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x41
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 16384, 2200 ),
          new Point3( 31552, 16384, 2200 ),
          new Point3( 31936, 16128, 2200 ),
          new Point3( 31552, 16128, 2200 ),
          new Point3( 31936, 15872, 2200 ),
          new Point3( 31552, 15872, 2200 ),
          new Point3( 31936, 15616, 1880 ),
          new Point3( 31552, 15616, 1880 ),
          new Point3( 31936, 15360, 1880 ),
          new Point3( 31552, 15360, 1880 ),
          new Point3( 31936, 15104, 2200 ),
          new Point3( 31552, 15104, 2200 ),
          new Point3( 31936, 14848, 2200 ),
          new Point3( 31552, 14848, 2200 ),
          new Point3( 31936, 14592, 2200 ),
          new Point3( 31552, 14592, 2200 ),
          new Point3( 31936, 14336, 2200 ),
          new Point3( 31552, 14336, 2200 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -80
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 14336, 2200 ),
          new Point3( 31552, 14336, 2200 ),
          new Point3( 31936, 14080, 2192 ),
          new Point3( 31552, 14080, 2192 ),
          new Point3( 31936, 13824, 2176 ),
          new Point3( 31552, 13824, 2176 ),
          new Point3( 31936, 13568, 2152 ),
          new Point3( 31552, 13568, 2152 ),
          new Point3( 31936, 13312, 2120 ),
          new Point3( 31552, 13312, 2120 ),
          new Point3( 31936, 13056, 2096 ),
          new Point3( 31552, 13056, 2096 ),
          new Point3( 31936, 12800, 2080 ),
          new Point3( 31552, 12800, 2080 ),
          new Point3( 31936, 12544, 2072 ),
          new Point3( 31552, 12544, 2072 ),
          new Point3( 31936, 12288, 2072 ),
          new Point3( 31552, 12288, 2072 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -55
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 12288, 2072 ),
          new Point3( 31552, 12288, 2072 ),
          new Point3( 31936, 12032, 2072 ),
          new Point3( 31552, 12032, 2072 ),
          new Point3( 31936, 11776, 2080 ),
          new Point3( 31552, 11776, 2080 ),
          new Point3( 31936, 11520, 2096 ),
          new Point3( 31552, 11520, 2096 ),
          new Point3( 31936, 11264, 2120 ),
          new Point3( 31552, 11264, 2120 ),
          new Point3( 31936, 11008, 2152 ),
          new Point3( 31552, 11008, 2152 ),
          new Point3( 31936, 10752, 2176 ),
          new Point3( 31552, 10752, 2176 ),
          new Point3( 31936, 10496, 2192 ),
          new Point3( 31552, 10496, 2192 ),
          new Point3( 31936, 10240, 2200 ),
          new Point3( 31552, 10240, 2200 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -55
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936, 10240, 2200 ),
          new Point3( 31552, 10240, 2200 ),
          new Point3( 31936,  9984, 2200 ),
          new Point3( 31552,  9984, 2200 ),
          new Point3( 31936,  9728, 2200 ),
          new Point3( 31552,  9728, 2200 ),
          new Point3( 31936,  9472, 2200 ),
          new Point3( 31552,  9472, 2200 ),
          new Point3( 31936,  9216, 2200 ),
          new Point3( 31552,  9216, 2200 ),
          new Point3( 31936,  8960, 2200 ),
          new Point3( 31552,  8960, 2200 ),
          new Point3( 31936,  8704, 2200 ),
          new Point3( 31552,  8704, 2200 ),
          new Point3( 31936,  8448, 2200 ),
          new Point3( 31552,  8448, 2200 ),
          new Point3( 31936,  8192, 2200 ),
          new Point3( 31552,  8192, 2200 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -54
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936,  8192, 2200 ),
          new Point3( 31552,  8192, 2200 ),
          new Point3( 31936,  7936, 2200 ),
          new Point3( 31552,  7936, 2200 ),
          new Point3( 31936,  7680, 2200 ),
          new Point3( 31552,  7680, 2200 ),
          new Point3( 31936,  7424, 2192 ),
          new Point3( 31552,  7424, 2192 ),
          new Point3( 31936,  7168, 2184 ),
          new Point3( 31552,  7168, 2184 ),
          new Point3( 31936,  6912, 2168 ),
          new Point3( 31552,  6912, 2168 ),
          new Point3( 31936,  6656, 2152 ),
          new Point3( 31552,  6656, 2152 ),
          new Point3( 31936,  6400, 2136 ),
          new Point3( 31552,  6400, 2136 ),
          new Point3( 31936,  6144, 2112 ),
          new Point3( 31552,  6144, 2112 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -64
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936,  6144, 2112 ),
          new Point3( 31552,  6144, 2112 ),
          new Point3( 31936,  5888, 2096 ),
          new Point3( 31552,  5888, 2064 ),
          new Point3( 31936,  5632, 2080 ),
          new Point3( 31552,  5632, 2016 ),
          new Point3( 31936,  5376, 2064 ),
          new Point3( 31552,  5376, 1968 ),
          new Point3( 31936,  5120, 2048 ),
          new Point3( 31552,  5120, 1920 ),
          new Point3( 31936,  4864, 2032 ),
          new Point3( 31552,  4864, 1872 ),
          new Point3( 31936,  4608, 2016 ),
          new Point3( 31552,  4608, 1824 ),
          new Point3( 31936,  4352, 2000 ),
          new Point3( 31552,  4352, 1776 ),
          new Point3( 31936,  4096, 1984 ),
          new Point3( 31552,  4096, 1728 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 31936,  4096, 1984 ),
          new Point3( 31552,  4096, 1728 ),
          new Point3( 31924,  3812, 1968 ),
          new Point3( 31542,  3845, 1680 ),
          new Point3( 31887,  3530, 1944 ),
          new Point3( 31509,  3596, 1640 ),
          new Point3( 31825,  3252, 1912 ),
          new Point3( 31454,  3351, 1608 ),
          new Point3( 31740,  2980, 1880 ),
          new Point3( 31379,  3111, 1576 ),
          new Point3( 31631,  2717, 1848 ),
          new Point3( 31283,  2879, 1544 ),
          new Point3( 31499,  2464, 1816 ),
          new Point3( 31167,  2656, 1512 ),
          new Point3( 31346,  2224, 1784 ),
          new Point3( 31032,  2445, 1480 ),
          new Point3( 31173,  1998, 1752 ),
          new Point3( 30879,  2245, 1448 ),
          new Point3( 30979,  1789, 1720 ),
          new Point3( 30708,  2060, 1416 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -48
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 30979,  1789, 1720 ),
          new Point3( 30708,  2060, 1416 ),
          new Point3( 30770,  1596, 1688 ),
          new Point3( 30523,  1890, 1384 ),
          new Point3( 30544,  1423, 1656 ),
          new Point3( 30323,  1737, 1352 ),
          new Point3( 30304,  1270, 1624 ),
          new Point3( 30112,  1602, 1320 ),
          new Point3( 30051,  1138, 1592 ),
          new Point3( 29889,  1486, 1288 ),
          new Point3( 29788,  1029, 1560 ),
          new Point3( 29657,  1390, 1256 ),
          new Point3( 29516,   944, 1528 ),
          new Point3( 29417,  1315, 1224 ),
          new Point3( 29238,   882, 1496 ),
          new Point3( 29172,  1260, 1192 ),
          new Point3( 28956,   845, 1456 ),
          new Point3( 28923,  1227, 1168 ),
          new Point3( 28672,   832, 1408 ),
          new Point3( 28672,  1216, 1152 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -48
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 28672,   832, 1408 ),
          new Point3( 28672,  1216, 1152 ),
          new Point3( 28416,   832, 1360 ),
          new Point3( 28416,  1216, 1136 ),
          new Point3( 28160,   832, 1312 ),
          new Point3( 28160,  1216, 1120 ),
          new Point3( 27904,   832, 1264 ),
          new Point3( 27904,  1216, 1104 ),
          new Point3( 27648,   832, 1216 ),
          new Point3( 27648,  1216, 1088 ),
          new Point3( 27392,   832, 1168 ),
          new Point3( 27392,  1216, 1072 ),
          new Point3( 27136,   832, 1120 ),
          new Point3( 27136,  1216, 1056 ),
          new Point3( 26880,   832, 1072 ),
          new Point3( 26880,  1216, 1040 ),
          new Point3( 26624,   832, 1024 ),
          new Point3( 26624,  1216, 1024 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -51
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 26624,   832, 1024 ),
          new Point3( 26624,  1216, 1024 ),
          new Point3( 26368,   832,  992 ),
          new Point3( 26368,  1216,  992 ),
          new Point3( 26112,   832,  960 ),
          new Point3( 26112,  1216,  960 ),
          new Point3( 25856,   832,  928 ),
          new Point3( 25856,  1216,  928 ),
          new Point3( 25600,   832,  896 ),
          new Point3( 25600,  1216,  896 ),
          new Point3( 25344,   832,  872 ),
          new Point3( 25344,  1216,  872 ),
          new Point3( 25088,   832,  848 ),
          new Point3( 25088,  1216,  848 ),
          new Point3( 24832,   832,  832 ),
          new Point3( 24832,  1216,  832 ),
          new Point3( 24576,   832,  816 ),
          new Point3( 24576,  1216,  816 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x3b
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 24576,   832,  816 ),
          new Point3( 24576,  1216,  816 ),
          new Point3( 24320,   832,  800 ),
          new Point3( 24320,  1216,  800 ),
          new Point3( 24064,   832,  784 ),
          new Point3( 24064,  1216,  784 ),
          new Point3( 23808,   832,  768 ),
          new Point3( 23808,  1216,  768 ),
          new Point3( 23552,   832,  760 ),
          new Point3( 23552,  1216,  760 ),
          new Point3( 23296,   832,  768 ),
          new Point3( 23296,  1216,  768 ),
          new Point3( 23040,   832,  784 ),
          new Point3( 23040,  1216,  784 ),
          new Point3( 22784,   832,  800 ),
          new Point3( 22784,  1216,  800 ),
          new Point3( 22528,   832,  816 ),
          new Point3( 22528,  1216,  816 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x32
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 22528,   832,  816 ),
          new Point3( 22528,  1216,  816 ),
          new Point3( 22272,   832,  160 ),
          new Point3( 22272,  1216,  160 ),
          new Point3( 22016,   832,  160 ),
          new Point3( 22016,  1216,  160 ),
          new Point3( 21760,   832,  160 ),
          new Point3( 21760,  1216,  160 ),
          new Point3( 21504,   832,  160 ),
          new Point3( 21504,  1216,  160 ),
          new Point3( 21248,   832,  160 ),
          new Point3( 21248,  1216,  160 ),
          new Point3( 20992,   832,  160 ),
          new Point3( 20992,  1216,  160 ),
          new Point3( 20736,   832,  160 ),
          new Point3( 20736,  1216,  160 ),
          new Point3( 20480,   832,  816 ),
          new Point3( 20480,  1216,  816 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x32
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 20480,   832,  816 ),
          new Point3( 20480,  1216,  816 ),
          new Point3( 20224,   832,  800 ),
          new Point3( 20224,  1216,  800 ),
          new Point3( 19968,   832,  784 ),
          new Point3( 19968,  1216,  784 ),
          new Point3( 19712,   832,  768 ),
          new Point3( 19712,  1216,  768 ),
          new Point3( 19456,   832,  760 ),
          new Point3( 19456,  1216,  760 ),
          new Point3( 19200,   832,  768 ),
          new Point3( 19200,  1216,  768 ),
          new Point3( 18944,   832,  784 ),
          new Point3( 18944,  1216,  784 ),
          new Point3( 18688,   832,  800 ),
          new Point3( 18688,  1216,  800 ),
          new Point3( 18432,   832,  816 ),
          new Point3( 18432,  1216,  816 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x32
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 18432,   832,  816 ),
          new Point3( 18432,  1216,  816 ),
          new Point3( 18176,   832,  160 ),
          new Point3( 18176,  1216,  160 ),
          new Point3( 17920,   832,  160 ),
          new Point3( 17920,  1216,  160 ),
          new Point3( 17664,   832,  160 ),
          new Point3( 17664,  1216,  160 ),
          new Point3( 17408,   832,  160 ),
          new Point3( 17408,  1216,  160 ),
          new Point3( 17152,   832,  160 ),
          new Point3( 17152,  1216,  160 ),
          new Point3( 16896,   832,  160 ),
          new Point3( 16896,  1216,  160 ),
          new Point3( 16640,   832,  160 ),
          new Point3( 16640,  1216,  160 ),
          new Point3( 16384,   832,  816 ),
          new Point3( 16384,  1216,  816 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x37
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 16384,   832,  816 ),
          new Point3( 16384,  1216,  816 ),
          new Point3( 16128,   832,  800 ),
          new Point3( 16128,  1216,  800 ),
          new Point3( 15872,   832,  784 ),
          new Point3( 15872,  1216,  784 ),
          new Point3( 15616,   832,  768 ),
          new Point3( 15616,  1216,  768 ),
          new Point3( 15360,   832,  760 ),
          new Point3( 15360,  1216,  760 ),
          new Point3( 15104,   832,  768 ),
          new Point3( 15104,  1216,  768 ),
          new Point3( 14848,   832,  784 ),
          new Point3( 14848,  1216,  784 ),
          new Point3( 14592,   832,  800 ),
          new Point3( 14592,  1216,  800 ),
          new Point3( 14336,   832,  816 ),
          new Point3( 14336,  1216,  816 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x37
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 14336,   832,  816 ),
          new Point3( 14336,  1216,  816 ),
          new Point3( 14080,   832,  160 ),
          new Point3( 14080,  1216,  160 ),
          new Point3( 13824,   832,  160 ),
          new Point3( 13824,  1216,  160 ),
          new Point3( 13568,   832,  160 ),
          new Point3( 13568,  1216,  160 ),
          new Point3( 13312,   832,  160 ),
          new Point3( 13312,  1216,  160 ),
          new Point3( 13056,   832,  160 ),
          new Point3( 13056,  1216,  160 ),
          new Point3( 12800,   832,  160 ),
          new Point3( 12800,  1216,  160 ),
          new Point3( 12544,   832,  160 ),
          new Point3( 12544,  1216,  160 ),
          new Point3( 12288,   832,  816 ),
          new Point3( 12288,  1216,  816 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x32
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 12288,   832,  816 ),
          new Point3( 12288,  1216,  816 ),
          new Point3( 12032,   832,  800 ),
          new Point3( 12032,  1216,  800 ),
          new Point3( 11776,   832,  784 ),
          new Point3( 11776,  1216,  784 ),
          new Point3( 11520,   832,  768 ),
          new Point3( 11520,  1216,  768 ),
          new Point3( 11264,   832,  760 ),
          new Point3( 11264,  1216,  760 ),
          new Point3( 11008,   832,  768 ),
          new Point3( 11008,  1216,  768 ),
          new Point3( 10752,   832,  784 ),
          new Point3( 10752,  1216,  784 ),
          new Point3( 10496,   832,  800 ),
          new Point3( 10496,  1216,  800 ),
          new Point3( 10240,   832,  816 ),
          new Point3( 10240,  1216,  816 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        0x32
      ),
      new Section
      (
        new Point3[]
        {
          new Point3( 10240,   832,  816 ),
          new Point3( 10240,  1216,  816 ),
          new Point3(  9984,   832,  160 ),
          new Point3(  9984,  1216,  160 ),
          new Point3(  9728,   832,  160 ),
          new Point3(  9728,  1216,  160 ),
          new Point3(  9472,   832,  160 ),
          new Point3(  9472,  1216,  160 ),
          new Point3(  9216,   832,  160 ),
          new Point3(  9216,  1216,  160 ),
          new Point3(  8960,   832,  160 ),
          new Point3(  8960,  1216,  160 ),
          new Point3(  8704,   832,  160 ),
          new Point3(  8704,  1216,  160 ),
          new Point3(  8448,   832,  160 ),
          new Point3(  8448,  1216,  160 ),
          new Point3(  8192,   832,  816 ),
          new Point3(  8192,  1216,  816 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x37
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(  8192,   832,  816 ),
          new Point3(  8192,  1216,  816 ),
          new Point3(  7936,   832,  816 ),
          new Point3(  7936,  1216,  816 ),
          new Point3(  7680,   832,  824 ),
          new Point3(  7680,  1216,  824 ),
          new Point3(  7424,   832,  832 ),
          new Point3(  7424,  1216,  832 ),
          new Point3(  7168,   832,  848 ),
          new Point3(  7168,  1216,  848 ),
          new Point3(  6912,   832,  864 ),
          new Point3(  6912,  1216,  864 ),
          new Point3(  6656,   832,  880 ),
          new Point3(  6656,  1216,  880 ),
          new Point3(  6400,   832,  904 ),
          new Point3(  6400,  1216,  904 ),
          new Point3(  6144,   832,  936 ),
          new Point3(  6144,  1216,  936 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -64
      ),
      new Section(
        new Point3[]
        {
          new Point3(  6144,   832,  936 ),
          new Point3(  6144,  1216,  936 ),
          new Point3(  5888,   832,  984 ),
          new Point3(  5888,  1216,  952 ),
          new Point3(  5632,   832, 1032 ),
          new Point3(  5632,  1216,  968 ),
          new Point3(  5376,   832, 1080 ),
          new Point3(  5376,  1216,  984 ),
          new Point3(  5120,   832, 1128 ),
          new Point3(  5120,  1216, 1000 ),
          new Point3(  4864,   832, 1176 ),
          new Point3(  4864,  1216, 1016 ),
          new Point3(  4608,   832, 1224 ),
          new Point3(  4608,  1216, 1032 ),
          new Point3(  4352,   832, 1272 ),
          new Point3(  4352,  1216, 1048 ),
          new Point3(  4096,   832, 1320 ),
          new Point3(  4096,  1216, 1064 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(  4096,   832, 1320 ),
          new Point3(  4096,  1216, 1064 ),
          new Point3(  3812,   844, 1368 ),
          new Point3(  3845,  1226, 1080 ),
          new Point3(  3530,   881, 1408 ),
          new Point3(  3596,  1259, 1104 ),
          new Point3(  3252,   943, 1440 ),
          new Point3(  3351,  1314, 1136 ),
          new Point3(  2980,  1028, 1472 ),
          new Point3(  3111,  1389, 1168 ),
          new Point3(  2717,  1137, 1504 ),
          new Point3(  2879,  1485, 1200 ),
          new Point3(  2464,  1269, 1536 ),
          new Point3(  2656,  1601, 1232 ),
          new Point3(  2224,  1422, 1568 ),
          new Point3(  2445,  1736, 1264 ),
          new Point3(  1998,  1595, 1600 ),
          new Point3(  2245,  1889, 1296 ),
          new Point3(  1789,  1789, 1632 ),
          new Point3(  2060,  2060, 1328 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -56
      ),
      new Section(
        new Point3[]
        {
          new Point3(  1789,  1789, 1632 ),
          new Point3(  2060,  2060, 1328 ),
          new Point3(  1596,  1998, 1664 ),
          new Point3(  1890,  2245, 1360 ),
          new Point3(  1423,  2224, 1696 ),
          new Point3(  1737,  2445, 1392 ),
          new Point3(  1270,  2464, 1728 ),
          new Point3(  1602,  2656, 1424 ),
          new Point3(  1138,  2717, 1760 ),
          new Point3(  1486,  2879, 1456 ),
          new Point3(  1029,  2980, 1792 ),
          new Point3(  1390,  3111, 1488 ),
          new Point3(   944,  3252, 1824 ),
          new Point3(  1315,  3351, 1520 ),
          new Point3(   882,  3530, 1856 ),
          new Point3(  1260,  3596, 1552 ),
          new Point3(   845,  3812, 1880 ),
          new Point3(  1227,  3845, 1592 ),
          new Point3(   832,  4096, 1896 ),
          new Point3(  1216,  4096, 1640 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832,  4096, 1896 ),
          new Point3(  1216,  4096, 1640 ),
          new Point3(   832,  4352, 1912 ),
          new Point3(  1216,  4352, 1688 ),
          new Point3(   832,  4608, 1928 ),
          new Point3(  1216,  4608, 1736 ),
          new Point3(   832,  4864, 1944 ),
          new Point3(  1216,  4864, 1784 ),
          new Point3(   832,  5120, 1960 ),
          new Point3(  1216,  5120, 1832 ),
          new Point3(   832,  5376, 1976 ),
          new Point3(  1216,  5376, 1880 ),
          new Point3(   832,  5632, 1992 ),
          new Point3(  1216,  5632, 1928 ),
          new Point3(   832,  5888, 2008 ),
          new Point3(  1216,  5888, 1976 ),
          new Point3(   832,  6144, 2024 ),
          new Point3(  1216,  6144, 2024 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -82
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832,  6144, 2024 ),
          new Point3(  1216,  6144, 2024 ),
          new Point3(   832,  6400, 2056 ),
          new Point3(  1216,  6400, 2056 ),
          new Point3(   832,  6656, 2088 ),
          new Point3(  1216,  6656, 2088 ),
          new Point3(   832,  6912, 2120 ),
          new Point3(  1216,  6912, 2120 ),
          new Point3(   832,  7168, 2152 ),
          new Point3(  1216,  7168, 2152 ),
          new Point3(   832,  7424, 2184 ),
          new Point3(  1216,  7424, 2184 ),
          new Point3(   832,  7680, 2216 ),
          new Point3(  1216,  7680, 2216 ),
          new Point3(   832,  7936, 2248 ),
          new Point3(  1216,  7936, 2248 ),
          new Point3(   832,  8192, 2280 ),
          new Point3(  1216,  8192, 2280 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -74
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832,  8192, 2280 ),
          new Point3(  1216,  8192, 2280 ),
          new Point3(   832,  8448, 2312 ),
          new Point3(  1216,  8448, 2312 ),
          new Point3(   832,  8704, 2344 ),
          new Point3(  1216,  8704, 2344 ),
          new Point3(   832,  8960, 2376 ),
          new Point3(  1216,  8960, 2376 ),
          new Point3(   832,  9216, 2408 ),
          new Point3(  1216,  9216, 2408 ),
          new Point3(   832,  9472, 2440 ),
          new Point3(  1216,  9472, 2440 ),
          new Point3(   832,  9728, 2472 ),
          new Point3(  1216,  9728, 2472 ),
          new Point3(   832,  9984, 2504 ),
          new Point3(  1216,  9984, 2504 ),
          new Point3(   832, 10240, 2536 ),
          new Point3(  1216, 10240, 2536 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -65
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 10240, 2536 ),
          new Point3(  1216, 10240, 2536 ),
          new Point3(   832, 10496, 2568 ),
          new Point3(  1216, 10496, 2568 ),
          new Point3(   832, 10752, 2600 ),
          new Point3(  1216, 10752, 2600 ),
          new Point3(   832, 11008, 2632 ),
          new Point3(  1216, 11008, 2632 ),
          new Point3(   832, 11264, 2664 ),
          new Point3(  1216, 11264, 2664 ),
          new Point3(   832, 11520, 2696 ),
          new Point3(  1216, 11520, 2696 ),
          new Point3(   832, 11776, 2728 ),
          new Point3(  1216, 11776, 2728 ),
          new Point3(   832, 12032, 2752 ),
          new Point3(  1216, 12032, 2752 ),
          new Point3(   832, 12288, 2776 ),
          new Point3(  1216, 12288, 2776 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 12288, 2776 ),
          new Point3(  1216, 12288, 2776 ),
          new Point3(   832, 12544, 2792 ),
          new Point3(  1216, 12544, 2792 ),
          new Point3(   832, 12800, 2808 ),
          new Point3(  1216, 12800, 2808 ),
          new Point3(   832, 13056, 2816 ),
          new Point3(  1216, 13056, 2816 ),
          new Point3(   832, 13312, 2824 ),
          new Point3(  1216, 13312, 2824 ),
          new Point3(   832, 13568, 2824 ),
          new Point3(  1216, 13568, 2824 ),
          new Point3(   832, 13824, 2816 ),
          new Point3(  1216, 13824, 2816 ),
          new Point3(   832, 14080, 2808 ),
          new Point3(  1216, 14080, 2808 ),
          new Point3(   832, 14336, 2792 ),
          new Point3(  1216, 14336, 2792 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -107
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 14336, 2792 ),
          new Point3(  1216, 14336, 2792 ),
          new Point3(   832, 14592, 2776 ),
          new Point3(  1216, 14592, 2776 ),
          new Point3(   832, 14848, 2752 ),
          new Point3(  1216, 14848, 2752 ),
          new Point3(   832, 15104, 2728 ),
          new Point3(  1216, 15104, 2728 ),
          new Point3(   832, 15360, 2696 ),
          new Point3(  1216, 15360, 2696 ),
          new Point3(   832, 15616, 2664 ),
          new Point3(  1216, 15616, 2664 ),
          new Point3(   832, 15872, 2624 ),
          new Point3(  1216, 15872, 2624 ),
          new Point3(   832, 16128, 2584 ),
          new Point3(  1216, 16128, 2584 ),
          new Point3(   832, 16384, 2536 ),
          new Point3(  1216, 16384, 2536 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -107
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 16384, 2536 ),
          new Point3(  1216, 16384, 2536 ),
          new Point3(   832, 16640, 2488 ),
          new Point3(  1216, 16640, 2488 ),
          new Point3(   832, 16896, 2440 ),
          new Point3(  1216, 16896, 2440 ),
          new Point3(   832, 17152, 2392 ),
          new Point3(  1216, 17152, 2392 ),
          new Point3(   832, 17408, 2344 ),
          new Point3(  1216, 17408, 2344 ),
          new Point3(   832, 17664, 2296 ),
          new Point3(  1216, 17664, 2296 ),
          new Point3(   832, 17920, 2248 ),
          new Point3(  1216, 17920, 2248 ),
          new Point3(   832, 18176, 2200 ),
          new Point3(  1216, 18176, 2200 ),
          new Point3(   832, 18432, 2152 ),
          new Point3(  1216, 18432, 2152 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -99
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 18432, 2152 ),
          new Point3(  1216, 18432, 2152 ),
          new Point3(   832, 18688, 2104 ),
          new Point3(  1216, 18688, 2104 ),
          new Point3(   832, 18944, 2056 ),
          new Point3(  1216, 18944, 2056 ),
          new Point3(   832, 19200, 2008 ),
          new Point3(  1216, 19200, 2008 ),
          new Point3(   832, 19456, 1960 ),
          new Point3(  1216, 19456, 1960 ),
          new Point3(   832, 19712, 1912 ),
          new Point3(  1216, 19712, 1912 ),
          new Point3(   832, 19968, 1864 ),
          new Point3(  1216, 19968, 1864 ),
          new Point3(   832, 20224, 1816 ),
          new Point3(  1216, 20224, 1816 ),
          new Point3(   832, 20480, 1768 ),
          new Point3(  1216, 20480, 1768 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -90
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 20480, 1768 ),
          new Point3(  1216, 20480, 1768 ),
          new Point3(   832, 20736, 1720 ),
          new Point3(  1216, 20736, 1720 ),
          new Point3(   832, 20992, 1672 ),
          new Point3(  1216, 20992, 1672 ),
          new Point3(   832, 21248, 1624 ),
          new Point3(  1216, 21248, 1624 ),
          new Point3(   832, 21504, 1576 ),
          new Point3(  1216, 21504, 1576 ),
          new Point3(   832, 21760, 1528 ),
          new Point3(  1216, 21760, 1528 ),
          new Point3(   832, 22016, 1480 ),
          new Point3(  1216, 22016, 1480 ),
          new Point3(   832, 22272, 1432 ),
          new Point3(  1216, 22272, 1432 ),
          new Point3(   832, 22528, 1384 ),
          new Point3(  1216, 22528, 1384 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -81
      ),
      new Section(
        new Point3[]
        {
          new Point3(   832, 22528, 1384 ),
          new Point3(  1216, 22528, 1384 ),
          new Point3(   832, 22784, 1336 ),
          new Point3(  1216, 22784, 1336 ),
          new Point3(   832, 23040, 1288 ),
          new Point3(  1216, 23040, 1288 ),
          new Point3(   832, 23296, 1240 ),
          new Point3(  1216, 23296, 1240 ),
          new Point3(   832, 23552, 1192 ),
          new Point3(  1216, 23552, 1192 ),
          new Point3(   832, 23808, 1144 ),
          new Point3(  1216, 23808, 1144 ),
          new Point3(   832, 24064, 1096 ),
          new Point3(  1216, 24064, 1096 ),
          new Point3(   832, 24320, 1048 ),
          new Point3(  1216, 24320, 1048 ),
          new Point3(   832, 24576, 1000 ),
          new Point3(  1216, 24576, 1000 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -73
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 24576, 1000 ),
          new Point3(  1216, 24576, 1000 ),
          new Point3(   832, 24832,  952 ),
          new Point3(  1216, 24832,  952 ),
          new Point3(   832, 25088,  912 ),
          new Point3(  1216, 25088,  912 ),
          new Point3(   832, 25344,  880 ),
          new Point3(  1216, 25344,  880 ),
          new Point3(   832, 25600,  856 ),
          new Point3(  1216, 25600,  856 ),
          new Point3(   832, 25856,  840 ),
          new Point3(  1216, 25856,  840 ),
          new Point3(   832, 26112,  832 ),
          new Point3(  1216, 26112,  832 ),
          new Point3(   832, 26368,  832 ),
          new Point3(  1216, 26368,  832 ),
          new Point3(   832, 26624,  832 ),
          new Point3(  1216, 26624,  832 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -64
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 26624,  832 ),
          new Point3(  1216, 26624,  832 ),
          new Point3(   832, 26880,  848 ),
          new Point3(  1216, 26880,  816 ),
          new Point3(   832, 27136,  864 ),
          new Point3(  1216, 27136,  800 ),
          new Point3(   832, 27392,  880 ),
          new Point3(  1216, 27392,  784 ),
          new Point3(   832, 27648,  896 ),
          new Point3(  1216, 27648,  768 ),
          new Point3(   832, 27904,  912 ),
          new Point3(  1216, 27904,  752 ),
          new Point3(   832, 28160,  928 ),
          new Point3(  1216, 28160,  736 ),
          new Point3(   832, 28416,  944 ),
          new Point3(  1216, 28416,  720 ),
          new Point3(   832, 28672,  960 ),
          new Point3(  1216, 28672,  704 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(   832, 28672,  960 ),
          new Point3(  1216, 28672,  704 ),
          new Point3(   844, 28956,  976 ),
          new Point3(  1226, 28923,  688 ),
          new Point3(   881, 29238,  984 ),
          new Point3(  1259, 29172,  680 ),
          new Point3(   943, 29516,  984 ),
          new Point3(  1314, 29417,  680 ),
          new Point3(  1028, 29788,  984 ),
          new Point3(  1389, 29657,  680 ),
          new Point3(  1137, 30051,  984 ),
          new Point3(  1485, 29889,  680 ),
          new Point3(  1269, 30304,  984 ),
          new Point3(  1601, 30112,  680 ),
          new Point3(  1422, 30544,  984 ),
          new Point3(  1736, 30323,  680 ),
          new Point3(  1595, 30770,  984 ),
          new Point3(  1889, 30523,  680 ),
          new Point3(  1789, 30979,  984 ),
          new Point3(  2060, 30708,  680 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(  1789, 30979,  984 ),
          new Point3(  2060, 30708,  680 ),
          new Point3(  1998, 31172,  984 ),
          new Point3(  2245, 30878,  680 ),
          new Point3(  2224, 31345,  984 ),
          new Point3(  2445, 31031,  680 ),
          new Point3(  2464, 31498,  984 ),
          new Point3(  2656, 31166,  680 ),
          new Point3(  2717, 31630,  984 ),
          new Point3(  2879, 31282,  680 ),
          new Point3(  2980, 31739,  984 ),
          new Point3(  3111, 31378,  680 ),
          new Point3(  3252, 31824,  984 ),
          new Point3(  3351, 31453,  680 ),
          new Point3(  3530, 31886,  984 ),
          new Point3(  3596, 31508,  680 ),
          new Point3(  3812, 31923,  976 ),
          new Point3(  3845, 31541,  688 ),
          new Point3(  4096, 31936,  960 ),
          new Point3(  4096, 31552,  704 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        -56
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(  4096, 31936,  960 ),
          new Point3(  4096, 31552,  704 ),
          new Point3(  4352, 31936,  944 ),
          new Point3(  4352, 31552,  720 ),
          new Point3(  4608, 31936,  928 ),
          new Point3(  4608, 31552,  736 ),
          new Point3(  4864, 31936,  912 ),
          new Point3(  4864, 31552,  752 ),
          new Point3(  5120, 31936,  896 ),
          new Point3(  5120, 31552,  768 ),
          new Point3(  5376, 31936,  880 ),
          new Point3(  5376, 31552,  784 ),
          new Point3(  5632, 31936,  864 ),
          new Point3(  5632, 31552,  800 ),
          new Point3(  5888, 31936,  848 ),
          new Point3(  5888, 31552,  816 ),
          new Point3(  6144, 31936,  832 ),
          new Point3(  6144, 31552,  832 ),
        },
        0xe0e0e0, // 14737632
        0x808060, // 8421472
        -107
      ),
      new Section
      (
        new Point3[]
        {
          new Point3(  6144, 31936,  832 ),
          new Point3(  6144, 31552,  832 ),
          new Point3(  6400, 31936,  832 ),
          new Point3(  6400, 31552,  832 ),
          new Point3(  6656, 31936,  832 ),
          new Point3(  6656, 31552,  832 ),
          new Point3(  6912, 31936,  832 ),
          new Point3(  6912, 31552,  832 ),
          new Point3(  7168, 31936,  832 ),
          new Point3(  7168, 31552,  832 ),
          new Point3(  7424, 31936,  832 ),
          new Point3(  7424, 31552,  832 ),
          new Point3(  7680, 31936,  832 ),
          new Point3(  7680, 31552,  832 ),
          new Point3(  7936, 31936,  832 ),
          new Point3(  7936, 31552,  832 ),
          new Point3(  8192, 31936,  832 ),
          new Point3(  8192, 31552,  832 ),
        },
        0x602020, // 6299680
        0xa0a080, // 10526848
        0x41
      ),
    };   

    // This call comes after sections has been given the new array, so it sees the sections built
    // above. Every Section and Point3 object is created fresh from literals on each call of
    // update. Any change scaleAll makes to them therefore starts from the same raw coordinates
    // each time and cannot build up over repeated calls.
    scaleAll();
  }

};
