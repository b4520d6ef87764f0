/*
 * Declares integer constants for the resources package in two groups: 322 scalar int fields, whose
 * values all lie between 0 and 64, and 132 int arrays of much larger values. No method here reads
 * or combines them, so every use lies in callers that read the fields directly. The scalars are
 * compile-time constants that the compiler copies into each caller. The arrays are created once,
 * when the class is initialized, and are read through their shared fields. Every array lists its
 * entries in strictly ascending order, with no value repeated inside one array.
 */
package app.resources;

/**
 * Declared final, so no subclass can add to or hide these fields. With no constructor declared,
 * the compiler supplies a public no-argument one, but an instance carries no state because every
 * field is static.
 */
public final class ResourceIds {
   /**
    * Each scalarId field is a static final int with a literal initializer, which makes it a
    * compile-time constant. The compiler copies the value into every class that reads it, so
    * changing a value here has no effect on those classes until they are recompiled as well.
    * Reading such a field also does not by itself trigger initialization of this class.
    */
   public static final int scalarId01 = 12;
   /**
    * Zero is the value of many constants here and is also the default of an unassigned int field
    * or array slot. A zero read back therefore cannot by itself be told apart from a slot that was
    * never set.
    */
   public static final int scalarId02 = 0;
   public static final int scalarId03 = 23;
   public static final int scalarId04 = 3;
   /**
    * Values repeat across names: scalarId01 and scalarId05 are both 12. A value alone cannot tell
    * which constant produced it, and two such constants cannot both be case labels in one switch,
    * because the compiler rejects duplicate labels.
    */
   public static final int scalarId05 = 12;
   public static final int scalarId06 = 0;
   public static final int scalarId07 = 13;
   public static final int scalarId08 = 0;
   public static final int scalarId09 = 1;
   public static final int scalarId10 = 24;
   public static final int scalarId11 = 4;
   public static final int scalarId12 = 13;
   public static final int scalarId13 = 1;
   public static final int scalarId14 = 14;
   public static final int scalarId15 = 5;
   public static final int scalarId16 = 14;
   public static final int scalarId17 = 2;
   public static final int scalarId18 = 15;
   public static final int scalarId19 = 0;
   public static final int scalarId20 = 0;
   public static final int scalarId21 = 6;
   public static final int scalarId22 = 15;
   public static final int scalarId23 = 0;
   public static final int scalarId24 = 16;
   public static final int scalarId25 = 1;
   public static final int scalarId26 = 1;
   public static final int scalarId27 = 7;
   public static final int scalarId28 = 16;
   public static final int scalarId29 = 1;
   public static final int scalarId30 = 17;
   public static final int scalarId31 = 2;
   public static final int scalarId32 = 8;
   public static final int scalarId33 = 17;
   public static final int scalarId34 = 2;
   public static final int scalarId35 = 18;
   public static final int scalarId36 = 3;
   public static final int scalarId37 = 0;
   public static final int scalarId38 = 9;
   public static final int scalarId39 = 18;
   public static final int scalarId40 = 3;
   public static final int scalarId41 = 19;
   public static final int scalarId42 = 0;
   public static final int scalarId43 = 4;
   public static final int scalarId44 = 1;
   public static final int scalarId45 = 10;
   public static final int scalarId46 = 19;
   public static final int scalarId47 = 4;
   public static final int scalarId48 = 20;
   public static final int scalarId49 = 1;
   public static final int scalarId50 = 5;
   public static final int scalarId51 = 2;
   public static final int scalarId52 = 0;
   public static final int scalarId53 = 11;
   public static final int scalarId54 = 20;
   public static final int scalarId55 = 5;
   public static final int scalarId56 = 21;
   public static final int scalarId57 = 6;
   public static final int scalarId58 = 12;
   public static final int scalarId59 = 21;
   public static final int scalarId60 = 6;
   public static final int scalarId61 = 22;
   public static final int scalarId62 = 0;
   public static final int scalarId63 = 7;
   public static final int scalarId64 = 0;
   public static final int scalarId65 = 13;
   public static final int scalarId66 = 22;
   public static final int scalarId67 = 7;
   public static final int scalarId68 = 23;
   public static final int scalarId69 = 1;
   public static final int scalarId70 = 8;
   public static final int scalarId71 = 1;
   public static final int scalarId72 = 14;
   public static final int scalarId73 = 23;
   public static final int scalarId74 = 8;
   public static final int scalarId75 = 24;
   public static final int scalarId76 = 2;
   public static final int scalarId77 = 9;
   public static final int scalarId78 = 2;
   public static final int scalarId79 = 15;
   public static final int scalarId80 = 24;
   public static final int scalarId81 = 9;
   public static final int scalarId82 = 25;
   public static final int scalarId83 = 3;
   public static final int scalarId84 = 10;
   public static final int scalarId85 = 0;
   public static final int scalarId86 = 16;
   public static final int scalarId87 = 25;
   public static final int scalarId88 = 10;
   public static final int scalarId89 = 26;
   public static final int scalarId90 = 4;
   public static final int scalarId91 = 11;
   public static final int scalarId92 = 17;
   public static final int scalarId93 = 26;
   public static final int scalarId94 = 11;
   public static final int scalarId95 = 27;
   public static final int scalarId96 = 5;
   public static final int scalarId97 = 12;
   public static final int scalarId98 = 0;
   public static final int scalarId99 = 0;
   public static final int scalarId100 = 18;
   public static final int scalarId101 = 27;
   public static final int scalarId102 = 28;
   public static final int scalarId103 = 6;
   public static final int scalarId104 = 13;
   public static final int scalarId105 = 1;
   public static final int scalarId106 = 19;
   public static final int scalarId107 = 28;
   public static final int scalarId108 = 29;
   public static final int scalarId109 = 7;
   public static final int scalarId110 = 14;
   public static final int scalarId111 = 2;
   public static final int scalarId112 = 20;
   public static final int scalarId113 = 29;
   public static final int scalarId114 = 30;
   public static final int scalarId115 = 28;
   public static final int scalarId116 = 15;
   public static final int scalarId117 = 0;
   public static final int scalarId118 = 21;
   public static final int scalarId119 = 30;
   public static final int scalarId120 = 31;
   public static final int scalarId121 = 29;
   public static final int scalarId122 = 16;
   public static final int scalarId123 = 1;
   public static final int scalarId124 = 22;
   public static final int scalarId125 = 31;
   public static final int scalarId126 = 0;
   public static final int scalarId127 = 32;
   public static final int scalarId128 = 30;
   public static final int scalarId129 = 19;
   public static final int scalarId130 = 2;
   public static final int scalarId131 = 23;
   public static final int scalarId132 = 32;
   public static final int scalarId133 = 1;
   public static final int scalarId134 = 33;
   public static final int scalarId135 = 31;
   public static final int scalarId136 = 20;
   public static final int scalarId137 = 3;
   public static final int scalarId138 = 24;
   public static final int scalarId139 = 33;
   public static final int scalarId140 = 2;
   public static final int scalarId141 = 34;
   public static final int scalarId142 = 32;
   public static final int scalarId143 = 4;
   public static final int scalarId144 = 25;
   public static final int scalarId145 = 34;
   public static final int scalarId146 = 3;
   /**
    * Adjacent and nearby constants can share a value: scalarId147, scalarId148 and scalarId151 are
    * all 35. Any lookup keyed on these values would collapse them into one entry.
    */
   public static final int scalarId147 = 35;
   public static final int scalarId148 = 35;
   public static final int scalarId149 = 0;
   public static final int scalarId150 = 5;
   public static final int scalarId151 = 35;
   public static final int scalarId152 = 4;
   public static final int scalarId153 = 36;
   public static final int scalarId154 = 36;
   public static final int scalarId155 = 1;
   public static final int scalarId156 = 6;
   public static final int scalarId157 = 0;
   public static final int scalarId158 = 36;
   public static final int scalarId159 = 5;
   public static final int scalarId160 = 37;
   public static final int scalarId161 = 2;
   public static final int scalarId162 = 7;
   public static final int scalarId163 = 1;
   public static final int scalarId164 = 37;
   public static final int scalarId165 = 6;
   public static final int scalarId166 = 39;
   public static final int scalarId167 = 0;
   public static final int scalarId168 = 8;
   public static final int scalarId169 = 2;
   public static final int scalarId170 = 38;
   public static final int scalarId171 = 7;
   public static final int scalarId172 = 40;
   public static final int scalarId173 = 1;
   public static final int scalarId174 = 9;
   public static final int scalarId175 = 3;
   public static final int scalarId176 = 39;
   public static final int scalarId177 = 8;
   public static final int scalarId178 = 41;
   public static final int scalarId179 = 0;
   public static final int scalarId180 = 2;
   public static final int scalarId181 = 4;
   public static final int scalarId182 = 40;
   public static final int scalarId183 = 9;
   public static final int scalarId184 = 1;
   public static final int scalarId185 = 3;
   public static final int scalarId186 = 5;
   public static final int scalarId187 = 41;
   public static final int scalarId188 = 10;
   public static final int scalarId189 = 0;
   public static final int scalarId190 = 4;
   public static final int scalarId191 = 6;
   public static final int scalarId192 = 42;
   public static final int scalarId193 = 11;
   public static final int scalarId194 = 1;
   public static final int scalarId195 = 6;
   public static final int scalarId196 = 0;
   public static final int scalarId197 = 7;
   public static final int scalarId198 = 43;
   public static final int scalarId199 = 12;
   public static final int scalarId200 = 2;
   public static final int scalarId201 = 7;
   public static final int scalarId202 = 1;
   public static final int scalarId203 = 0;
   public static final int scalarId204 = 8;
   public static final int scalarId205 = 44;
   public static final int scalarId206 = 13;
   public static final int scalarId207 = 3;
   public static final int scalarId208 = 0;
   public static final int scalarId209 = 8;
   public static final int scalarId210 = 2;
   public static final int scalarId211 = 1;
   public static final int scalarId212 = 9;
   public static final int scalarId213 = 45;
   public static final int scalarId214 = 14;
   public static final int scalarId215 = 4;
   public static final int scalarId216 = 1;
   public static final int scalarId217 = 9;
   public static final int scalarId218 = 3;
   public static final int scalarId219 = 2;
   public static final int scalarId220 = 10;
   public static final int scalarId221 = 46;
   public static final int scalarId222 = 15;
   public static final int scalarId223 = 5;
   public static final int scalarId224 = 2;
   public static final int scalarId225 = 4;
   public static final int scalarId226 = 3;
   public static final int scalarId227 = 12;
   public static final int scalarId228 = 47;
   public static final int scalarId229 = 16;
   public static final int scalarId230 = 6;
   public static final int scalarId231 = 0;
   public static final int scalarId232 = 5;
   public static final int scalarId233 = 4;
   public static final int scalarId234 = 14;
   public static final int scalarId235 = 48;
   public static final int scalarId236 = 0;
   public static final int scalarId237 = 1;
   public static final int scalarId238 = 6;
   public static final int scalarId239 = 5;
   public static final int scalarId240 = 49;
   public static final int scalarId241 = 1;
   public static final int scalarId242 = 2;
   public static final int scalarId243 = 7;
   public static final int scalarId244 = 6;
   public static final int scalarId245 = 0;
   public static final int scalarId246 = 50;
   public static final int scalarId247 = 2;
   public static final int scalarId248 = 0;
   public static final int scalarId249 = 3;
   public static final int scalarId250 = 8;
   public static final int scalarId251 = 7;
   public static final int scalarId252 = 51;
   public static final int scalarId253 = 3;
   public static final int scalarId254 = 0;
   public static final int scalarId255 = 1;
   public static final int scalarId256 = 4;
   public static final int scalarId257 = 9;
   public static final int scalarId258 = 0;
   public static final int scalarId259 = 52;
   public static final int scalarId260 = 4;
   public static final int scalarId261 = 1;
   public static final int scalarId262 = 5;
   public static final int scalarId263 = 10;
   public static final int scalarId264 = 1;
   public static final int scalarId265 = 53;
   public static final int scalarId266 = 5;
   public static final int scalarId267 = 2;
   public static final int scalarId268 = 0;
   public static final int scalarId269 = 6;
   public static final int scalarId270 = 11;
   public static final int scalarId271 = 2;
   public static final int scalarId272 = 54;
   public static final int scalarId273 = 6;
   public static final int scalarId274 = 3;
   public static final int scalarId275 = 1;
   public static final int scalarId276 = 7;
   public static final int scalarId277 = 12;
   public static final int scalarId278 = 3;
   public static final int scalarId279 = 57;
   public static final int scalarId280 = 7;
   public static final int scalarId281 = 4;
   public static final int scalarId282 = 2;
   public static final int scalarId283 = 8;
   public static final int scalarId284 = 13;
   public static final int scalarId285 = 4;
   public static final int scalarId286 = 58;
   public static final int scalarId287 = 5;
   public static final int scalarId288 = 9;
   public static final int scalarId289 = 14;
   public static final int scalarId290 = 5;
   public static final int scalarId291 = 59;
   public static final int scalarId292 = 6;
   public static final int scalarId293 = 15;
   public static final int scalarId294 = 6;
   public static final int scalarId295 = 60;
   public static final int scalarId296 = 0;
   public static final int scalarId297 = 7;
   public static final int scalarId298 = 16;
   public static final int scalarId299 = 7;
   public static final int scalarId300 = 61;
   public static final int scalarId301 = 1;
   public static final int scalarId302 = 8;
   public static final int scalarId303 = 0;
   public static final int scalarId304 = 17;
   public static final int scalarId305 = 8;
   public static final int scalarId306 = 62;
   public static final int scalarId307 = 2;
   public static final int scalarId308 = 9;
   public static final int scalarId309 = 1;
   public static final int scalarId310 = 18;
   public static final int scalarId311 = 0;
   public static final int scalarId312 = 9;
   public static final int scalarId313 = 63;
   public static final int scalarId314 = 10;
   public static final int scalarId315 = 19;
   public static final int scalarId316 = 1;
   public static final int scalarId317 = 10;
   /**
    * 64 is the largest scalar value in the class, so every scalarId value fits in the range 0 to
    * 64, and each would fit in a byte if stored in a narrower type.
    */
   public static final int scalarId318 = 64;
   public static final int scalarId319 = 11;
   public static final int scalarId320 = 20;
   public static final int scalarId321 = 2;
   public static final int scalarId322 = 11;


   /**
    * Unlike the scalars, the array fields are not compile-time constants. Each initializer runs in
    * the class's static initializer on first active use and creates one array object per field,
    * which every caller reaches through that field. The final modifier fixes only the reference,
    * so a write into an element by any caller is seen by all later readers.
    */
   public static final int[] intArray001 = {
      2130903109, 2130903116, 2130903117, 2130903287, 2130903288, 2130903289, 2130903290,
      2130903291, 2130903292, 2130903330, 2130903355, 2130903356, 2130903386, 2130903502,
      2130903509, 2130903515, 2130903516, 2130903520, 2130903538, 2130903559, 2130903679,
      2130903862, 2130903914, 2130903931, 2130903932, 2130904044, 2130904048, 2130904159,
      2130904171
   };
   /**
    * Holds one element, so its only valid index is 0. The value 16842931 also opens intArray040
    * and intArray062, but those are separate array objects with their own storage.
    */
   public static final int[] intArray002 = {
      16842931
   };
   /**
    * Holds one element. The same value, 16842931 excepted, is 16843071, which also appears as the
    * first element of intArray025; the two arrays share the value but not the object.
    */
   public static final int[] intArray003 = {
      16843071
   };
   /**
    * Empty, so its length is 0, any indexed read throws ArrayIndexOutOfBoundsException, and a loop
    * over it runs zero times. It is still a non-null array object, distinct from every other
    * field.
    */
   public static final int[] intArray004 = {
   };
   /**
    * Five of its six values also appear in intArray001. The exception is 2130903248, so this array
    * is not a subset of that one and cannot be derived from it.
    */
   public static final int[] intArray005 = {
      2130903109, 2130903116, 2130903248, 2130903502, 2130904048, 2130904171
   };
   public static final int[] intArray006 = {
      2130903412, 2130903544
   };
   /**
    * Its single value from the smaller range, 16842994, sits ahead of the larger ones because
    * entries ascend. A value inserted out of place would break the ordering that every array here
    * keeps.
    */
   public static final int[] intArray007 = {
      16842994, 2130903169, 2130903170, 2130903668, 2130903669, 2130903858, 2130904000, 2130904002
   };
   /**
    * Holds exactly the same six values, in the same order, as intArray113, but the two are
    * distinct objects. Between them, == is false while Arrays.equals returns true, and a write
    * into one leaves the other unchanged.
    */
   public static final int[] intArray008 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
   };
   /**
    * Its last value, 16843161, is also the first element of intArray010 and the only element of
    * intArray114.
    */
   public static final int[] intArray009 = {
      16842960, 16843161
   };
   public static final int[] intArray010 = {
      16843161, 16843849, 16843850, 16843851
   };
   public static final int[] intArray011 = {
      16842964, 16843919, 16844096, 2130903386, 2130903413, 2130903658, 2130903659, 2130904036
   };
   public static final int[] intArray012 = {
      2130904030, 2130904031, 2130904033, 2130904034
   };
   public static final int[] intArray013 = {
      2130903654, 2130903655, 2130903656
   };
   public static final int[] intArray014 = {
      16843033, 2130904021, 2130904157, 2130904158
   };
   public static final int[] intArray015 = {
      16843074, 2130904153, 2130904154, 2130904155
   };
   public static final int[] intArray016 = {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
   };
   public static final int[] intArray017 = {
      16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903368,
      2130903369, 2130903370, 2130903371, 2130903373, 2130903374, 2130903375, 2130903376,
      2130903390, 2130903458, 2130903480, 2130903490, 2130903584, 2130903661, 2130904095,
      2130904129
   };
   /**
    * One of the longest arrays here. Its values ascend with gaps: 2130903055 is followed by
    * 2130903057. The entries are therefore not a contiguous run, and an element's position cannot
    * be computed as an offset from the first value.
    */
   public static final int[] intArray018 = {
      16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
      2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054,
      2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
      2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069,
      2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903079,
      2130903081, 2130903082, 2130903083, 2130903084, 2130903102, 2130903145, 2130903162,
      2130903163, 2130903164, 2130903165, 2130903166, 2130903171, 2130903172, 2130903198,
      2130903207, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262,
      2130903263, 2130903270, 2130903271, 2130903277, 2130903302, 2130903346, 2130903351,
      2130903352, 2130903358, 2130903363, 2130903378, 2130903379, 2130903382, 2130903383,
      2130903385, 2130903515, 2130903532, 2130903664, 2130903665, 2130903666, 2130903667,
      2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
      2130903677, 2130903678, 2130903890, 2130903891, 2130903892, 2130903913, 2130903915,
      2130903939, 2130903941, 2130903942, 2130903943, 2130903974, 2130903978, 2130903980,
      2130903981, 2130904013, 2130904014, 2130904060, 2130904106, 2130904108, 2130904109,
      2130904110, 2130904112, 2130904113, 2130904114, 2130904115, 2130904123, 2130904124,
      2130904173, 2130904174, 2130904175, 2130904176, 2130904209, 2130904224, 2130904225,
      2130904226, 2130904227, 2130904228, 2130904229, 2130904230, 2130904231, 2130904232,
      2130904233
   };
   public static final int[] intArray019 = {
      2130903110, 2130903120, 2130903121, 2130903123, 2130903124, 2130903125, 2130903517,
      2130903518, 2130903717, 2130903869, 2130904207, 2130904208
   };
   public static final int[] intArray020 = {
      16843065, 2130903507, 2130903539, 2130903797, 2130903992, 2130903994, 2130904183,
      2130904186, 2130904188
   };
   public static final int[] intArray021 = {
      2130903118, 2130903386, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
      2130903510, 2130903861, 2130903883, 2130903885, 2130903886
   };
   public static final int[] intArray022 = {
      16843072, 2130903554
   };
   /**
    * Its entries from 2130903883 through 2130903889 are exactly the four values of intArray054, in
    * the same order and adjacent.
    */
   public static final int[] intArray023 = {
      16843039, 16843840, 2130903118, 2130903132, 2130903133, 2130903134, 2130903135,
      2130903136, 2130903138, 2130903139, 2130903140, 2130903497, 2130903883, 2130903885,
      2130903886, 2130903889, 2130903985, 2130903988
   };
   public static final int[] intArray024 = {
      2130903088
   };
   public static final int[] intArray025 = {
      16843071, 16843072, 2130903175, 2130903176, 2130903177, 2130903179, 2130903180,
      2130903181, 2130903293, 2130903294, 2130903296, 2130903297, 2130903299
   };
   public static final int[] intArray026 = {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201,
      2130903202, 2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212,
      2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903223,
      2130903224, 2130903225, 2130903227, 2130903241, 2130903242, 2130903243, 2130903244,
      2130903245, 2130903246, 2130903247, 2130903402, 2130903508, 2130903521, 2130903526,
      2130903954, 2130903985, 2130903988, 2130903996, 2130904125, 2130904134
   };
   public static final int[] intArray027 = {
      2130903200, 2130903219, 2130903220, 2130903221, 2130903982, 2130904003, 2130904005
   };
   public static final int[] intArray028 = {
      2130903540, 2130903542, 2130903543
   };
   public static final int[] intArray029 = {
      2130903237, 2130903240
   };
   public static final int[] intArray030 = {
      2130903238, 2130903707, 2130903983
   };
   public static final int[] intArray031 = {
      2130903252, 2130903253, 2130903254, 2130903300, 2130903415, 2130903416, 2130903417,
      2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903425, 2130903492,
      2130903720, 2130903964, 2130903966, 2130904037, 2130904159, 2130904161, 2130904162,
      2130904172
   };
   public static final int[] intArray032 = {
      2130903592, 2130903593
   };
   public static final int[] intArray033 = {
      16843173, 16843551, 2130903089
   };
   public static final int[] intArray034 = {
      16843015, 2130903167, 2130903173, 2130903174
   };
   /**
    * Begins with 27 values from the smaller range before its first larger value, 2130903092.
    * Because ascending order holds, every smaller-range value in any array comes before every
    * larger one.
    */
   public static final int[] intArray035 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
      16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
      16843702, 16843770, 16843840, 2130903092, 2130903093, 2130903127, 2130903128,
      2130903129, 2130903193, 2130903282, 2130903283, 2130903367, 2130903460, 2130903461,
      2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468,
      2130903469, 2130903470, 2130903471, 2130903472, 2130903474, 2130903475, 2130903476,
      2130903477, 2130903478, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
      2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
      2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
      2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619,
      2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
      2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
      2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641,
      2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
      2130903649, 2130903652, 2130903657, 2130903830, 2130903831, 2130903898, 2130903906,
      2130903911, 2130903933, 2130903934, 2130903935, 2130904191, 2130904193, 2130904195,
      2130904214
   };
   /**
    * Because its values strictly ascend, Arrays.binarySearch can locate an element here. A missing
    * value returns a negative number that encodes the insertion point, not simply -1.
    */
   public static final int[] intArray036 = {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
      16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
      16844092, 2130903127, 2130903128, 2130903129, 2130903193, 2130903230, 2130903231,
      2130903232, 2130903233, 2130903234, 2130903279, 2130903282, 2130903283, 2130903460,
      2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467,
      2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903474, 2130903475,
      2130903476, 2130903477, 2130903478, 2130903586, 2130903594, 2130903595, 2130903596,
      2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
      2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
      2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617,
      2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624,
      2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
      2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
      2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
      2130903647, 2130903648, 2130903649, 2130903652, 2130903653, 2130903657
   };
   public static final int[] intArray037 = {
      2130903285, 2130903910
   };
   /**
    * Shares a long run of values from 2130903594 upward with intArray035 and intArray036, yet
    * differs from both. For instance, it lacks 2130903612 and 2130903635, which intArray035
    * contains, so none of these arrays can stand in for another.
    */
   public static final int[] intArray038 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843701, 16843702, 16843770, 16843840, 2130903040, 2130903092, 2130903093,
      2130903127, 2130903128, 2130903129, 2130903193, 2130903282, 2130903283, 2130903345,
      2130903367, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465,
      2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472,
      2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903594, 2130903595,
      2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602,
      2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
      2130903610, 2130903611, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617,
      2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624,
      2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
      2130903632, 2130903633, 2130903634, 2130903636, 2130903637, 2130903638, 2130903639,
      2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
      2130903648, 2130903649, 2130903652, 2130903657, 2130903830, 2130903831, 2130903898,
      2130903906, 2130903911, 2130903935, 2130904193, 2130904195
   };
   public static final int[] intArray039 = {
      2130903580, 2130904035
   };
   public static final int[] intArray040 = {
      16842931, 2130903589, 2130903590, 2130903591, 2130903640, 2130903650, 2130903651
   };
   public static final int[] intArray041 = {
      2130903100, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329,
      2130903331, 2130903332, 2130903333, 2130903794
   };
   public static final int[] intArray042 = {
      2130903098, 2130903099, 2130903126, 2130903256, 2130903372, 2130903496, 2130904012,
      2130904141
   };
   public static final int[] intArray043 = {
      2130903251, 2130903386, 2130903423, 2130903508, 2130903996, 2130904001
   };
   public static final int[] intArray044 = {
      2130903130, 2130903131
   };
   public static final int[] intArray045 = {
      16842766, 2130903118, 2130903119, 2130903144, 2130903386, 2130903402, 2130903431,
      2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438,
      2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445,
      2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452,
      2130903508, 2130903519, 2130903719, 2130903930, 2130903954, 2130903985, 2130903988,
      2130903996, 2130904203
   };
   public static final int[] intArray046 = {
      2130903130
   };
   public static final int[] intArray047 = {
      2130903570, 2130903662
   };
   public static final int[] intArray048 = {
      2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488
   };
   public static final int[] intArray049 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903479, 2130903489, 2130903490,
      2130903491, 2130904200
   };
   public static final int[] intArray050 = {
      16843017, 16843264, 2130903493
   };
   public static final int[] intArray051 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
   };
   public static final int[] intArray052 = {
      16843173, 16844052
   };
   public static final int[] intArray053 = {
      2130903091, 2130903141, 2130903161, 2130903301, 2130903321, 2130903533, 2130903534,
      2130903535, 2130903536, 2130903881, 2130903956, 2130903957, 2130903958, 2130904216
   };
   /**
    * All four values also appear consecutively inside intArray023. intArray021 holds only the
    * first three of them, so membership must be checked per array rather than assumed from
    * overlap.
    */
   public static final int[] intArray054 = {
      2130903883, 2130903885, 2130903886, 2130903889
   };
   public static final int[] intArray055 = {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130903323, 2130903495, 2130903830, 2130903832,
      2130904191, 2130904193, 2130904195
   };
   public static final int[] intArray056 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130903323, 2130903495, 2130903830, 2130903832, 2130904193,
      2130904195, 2130904218, 2130904219, 2130904220, 2130904221, 2130904222
   };
   public static final int[] intArray057 = {
      2130903323, 2130903367, 2130903495, 2130903578, 2130903832, 2130903898, 2130903900,
      2130903901, 2130903902, 2130903903, 2130904006, 2130904193
   };
   /**
    * Its first 15 values match intArray056, and only the tail differs. Here the tail runs from
    * 2130904217 to 2130904221, while intArray056 runs from 2130904218 to 2130904222. Both hold 21
    * values, so equal length does not imply equal content.
    */
   public static final int[] intArray058 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130903323, 2130903495, 2130903830, 2130903832, 2130904193,
      2130904195, 2130904217, 2130904218, 2130904219, 2130904220, 2130904221
   };
   /**
    * Mixes short consecutive runs, such as 2130903833 and 2130903834, with jumps, such as
    * 2130903874 to 2130904197. A search over it must compare values rather than assume even
    * spacing.
    */
   public static final int[] intArray059 = {
      2130903495, 2130903832, 2130903833, 2130903834, 2130903871, 2130903873, 2130903874,
      2130904197, 2130904198, 2130904199, 2130904211, 2130904212, 2130904213
   };
   public static final int[] intArray060 = {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
      16843702, 2130903127, 2130903128, 2130903129, 2130903193, 2130903282, 2130903283,
      2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
      2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607,
      2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
      2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
      2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903629,
      2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636,
      2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644,
      2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903652, 2130903657,
      2130903718, 2130903722, 2130903796, 2130903800
   };
   /**
    * Holds five smaller-range values followed by four larger ones. The first larger value,
    * 2130903356, sits at index 5.
    */
   public static final int[] intArray061 = {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130903356, 2130903361, 2130903752,
      2130903995
   };
   public static final int[] intArray062 = {
      16842931, 16842996, 16842997, 16843137
   };
   public static final int[] intArray063 = {
      2130903537, 2130903541
   };
   public static final int[] intArray064 = {
      16843436, 16843437
   };
   public static final int[] intArray065 = {
      2130903111, 2130903112, 2130903113, 2130903114
   };
   public static final int[] intArray066 = {
      2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687
   };
   /**
    * Holds only 16843296, a value that also appears inside intArray105.
    */
   public static final int[] intArray067 = {
      16843296
   };
   public static final int[] intArray068 = {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903118, 2130903119,
      2130903309, 2130903386, 2130903520, 2130903522, 2130903523, 2130903524, 2130903527,
      2130903528, 2130903954, 2130903985, 2130903988, 2130904038, 2130904039
   };
   public static final int[] intArray069 = {
      2130903199, 2130903982, 2130904005
   };
   /**
    * Its last value, 2130904236, is the largest in the class and lies only 16579411 below
    * Integer.MAX_VALUE (2147483647). Adding two elements therefore overflows. For example,
    * 2130904236 + 16843277 = 2147747513, which wraps to -2147219783 in int arithmetic. Sums need a
    * long.
    */
   public static final int[] intArray070 = {
      16843277, 2130903334, 2130903335, 2130903336, 2130903337, 2130903868, 2130903940,
      2130904234, 2130904235, 2130904236
   };
   public static final int[] intArray071 = {
      16843191, 16843192, 16843193, 16843194, 2130903552, 2130903563, 2130903564, 2130903571,
      2130903572, 2130903576
   };
   public static final int[] intArray072 = {
      16843237, 2130903178, 2130903201, 2130903203, 2130903204, 2130903205, 2130903954,
      2130903985, 2130903988, 2130904032, 2130904038, 2130904039
   };
   public static final int[] intArray073 = {
      2130903173, 2130904204
   };
   public static final int[] intArray074 = {
      2130903357, 2130903359, 2130903360, 2130903362
   };
   /**
    * Has the same two values as intArray073, but it is a separate object. Identity comparisons and
    * identity-based maps treat the two as different, and only Arrays.equals sees them as equal.
    */
   public static final int[] intArray075 = {
      2130903173, 2130904204
   };
   /**
    * The pair 2130903985, 2130903988 also appears adjacent, in this order, inside larger arrays
    * such as intArray072 and intArray107. Each array holds its own copy of the values.
    */
   public static final int[] intArray076 = {
      2130903985, 2130903988
   };
   public static final int[] intArray077 = {
      16843958, 16844159, 2130903661
   };
   /**
    * Matches intArray077 except for the first element: 16842804 here against 16843958 there. Both
    * arrays still ascend because that first value is below 16844159.
    */
   public static final int[] intArray078 = {
      16842804, 16844159, 2130903661
   };
   public static final int[] intArray079 = {
      2130903239, 2130903579
   };
   public static final int[] intArray080 = {
      2130903861, 2130904045, 2130904160
   };
   public static final int[] intArray081 = {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
   };
   /**
    * Holds 13 smaller-range values, then 10 larger ones starting at 2130903056. The two ranges
    * meet between indexes 12 and 13.
    */
   public static final int[] intArray082 = {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
      16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078,
      2130903090, 2130903286, 2130903527, 2130903528, 2130903870, 2130903993, 2130904178
   };
   public static final int[] intArray083 = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903929,
      2130904040
   };
   public static final int[] intArray084 = {
      2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806
   };
   public static final int[] intArray085 = {
      2130903092, 2130903093, 2130903367, 2130903829, 2130903831, 2130903898, 2130903933,
      2130903934, 2130903935, 2130904193
   };
   public static final int[] intArray086 = {
      2130903872, 2130903875
   };
   public static final int[] intArray087 = {
      2130903096, 2130903322, 2130903586, 2130903807, 2130903830, 2130903997
   };
   public static final int[] intArray088 = {
      2130903338, 2130903587
   };
   public static final int[] intArray089 = {
      2130904092, 2130904093, 2130904094
   };
   public static final int[] intArray090 = {
      16843093, 16843097, 16843173, 2130903681, 2130903985
   };
   public static final int[] intArray091 = {
      2130903118, 2130903386, 2130903550, 2130903551, 2130903556, 2130903557, 2130903560,
      2130903561, 2130903562, 2130903574, 2130903575, 2130903576, 2130903583, 2130903753
   };
   public static final int[] intArray092 = {
      2130903501, 2130903754
   };
   public static final int[] intArray093 = {
      16842964, 16842973, 16843039, 2130903386, 2130903501, 2130903551, 2130903553,
      2130903555, 2130903556, 2130903557, 2130903558, 2130903563, 2130903564, 2130903565,
      2130903566, 2130903567, 2130903568, 2130903569, 2130903573, 2130903576, 2130903753,
      2130903985, 2130903988, 2130904041, 2130904042
   };
   public static final int[] intArray094 = {
      2130903236, 2130904091
   };
   public static final int[] intArray095 = {
      2130903101, 2130903364, 2130903365, 2130903366, 2130903660, 2130903714, 2130903721,
      2130903835, 2130903866, 2130903877, 2130903955, 2130904016, 2130904017, 2130904018,
      2130904019, 2130904020, 2130904179, 2130904180, 2130904181
   };
   public static final int[] intArray096 = {
      16843126, 16843465, 2130903880
   };
   public static final int[] intArray097 = {
      2130904029
   };
   public static final int[] intArray098 = {
      16842972, 16843551, 2130903628, 2130903830, 2130904214
   };
   public static final int[] intArray099 = {
      2130903707
   };
   public static final int[] intArray100 = {
      2130903798, 2130904206
   };
   public static final int[] intArray101 = {
      2130903882, 2130903888
   };
   public static final int[] intArray102 = {
      16842948, 16842987, 16842993, 2130903453, 2130903454, 2130903455, 2130903456,
      2130903457, 2130903588, 2130903953, 2130904011, 2130904022
   };
   public static final int[] intArray103 = {
      2130903546
   };
   public static final int[] intArray104 = {
      2130903137
   };
   public static final int[] intArray105 = {
      16842970, 16843039, 16843296, 16843364, 2130903241, 2130903278, 2130903339, 2130903498,
      2130903529, 2130903585, 2130903936, 2130903937, 2130903970, 2130903971, 2130904043,
      2130904052, 2130904215
   };
   public static final int[] intArray106 = {
      2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903310, 2130903311,
      2130903312, 2130903313, 2130903314
   };
   public static final int[] intArray107 = {
      2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299,
      2130903985, 2130903988, 2130904038, 2130904039
   };
   public static final int[] intArray108 = {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130903499, 2130903500, 2130903581,
      2130903582, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904150,
      2130904151, 2130904152, 2130904156, 2130904183, 2130904184, 2130904185, 2130904187
   };
   public static final int[] intArray109 = {
      2130904008, 2130904009, 2130904010
   };
   public static final int[] intArray110 = {
      16843039, 2130903077, 2130903094, 2130903115, 2130903118, 2130903119, 2130903386,
      2130903715
   };
   public static final int[] intArray111 = {
      16842930, 16843126, 16843131, 16843362, 2130903914
   };
   public static final int[] intArray112 = {
      16842960, 2130903284
   };
   /**
    * Content-equal twin of intArray008. Arrays use identity for equals and hashCode, so as HashMap
    * keys the two would be separate entries.
    */
   public static final int[] intArray113 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
   };
   /**
    * Holds one element, 16843161. It is the last value of intArray009 and the first of
    * intArray010.
    */
   public static final int[] intArray114 = {
      16843161
   };
   public static final int[] intArray115 = {
      2130903340
   };
   public static final int[] intArray116 = {
      16843044, 16843045, 16843074, 2130903999, 2130904015, 2130904056, 2130904057, 2130904061,
      2130904147, 2130904148, 2130904149, 2130904182, 2130904189, 2130904190
   };
   /**
    * Holds only 2130904204, which is also the second element of both intArray073 and intArray075.
    */
   public static final int[] intArray117 = {
      2130904204
   };
   public static final int[] intArray118 = {
      16842754, 16842994, 16843087
   };
   /**
    * Counts up from 2130904064 to 2130904090 with one gap, because 2130904087 is absent, giving 26
    * values. Index i holds 2130904064 + i only for i up to 22; index 23 holds 2130904088, which is
    * the first value plus 24.
    */
   public static final int[] intArray119 = {
      2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070,
      2130904071, 2130904072, 2130904073, 2130904074, 2130904075, 2130904076, 2130904077,
      2130904078, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083, 2130904084,
      2130904085, 2130904086, 2130904088, 2130904089, 2130904090
   };
   public static final int[] intArray120 = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165, 2130903480, 2130903490, 2130904095, 2130904129
   };
   public static final int[] intArray121 = {
      2130904127
   };
   /**
    * Contains the consecutive run 2130903150 to 2130903160 and later jumps from 2130903414 to
    * 2130903503. Position and value are linked only within each run.
    */
   public static final int[] intArray122 = {
      16842766, 16842906, 16843039, 16843071, 16843088, 2130903150, 2130903151, 2130903152,
      2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159,
      2130903160, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320,
      2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903405,
      2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903414,
      2130903503, 2130903504, 2130903505, 2130903506, 2130903511, 2130903512, 2130903513,
      2130903514, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897, 2130903907,
      2130903908, 2130903909, 2130903926, 2130903927, 2130903928, 2130903985, 2130903988,
      2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904049, 2130904050,
      2130904051
   };
   public static final int[] intArray123 = {
      16842804, 2130903400, 2130903401
   };
   public static final int[] intArray124 = {
      16842927, 16843072, 2130903168, 2130903249, 2130903250, 2130903287, 2130903288, 2130903289,
      2130903290, 2130903291, 2130903292, 2130903679, 2130903680, 2130903716, 2130903753,
      2130903859, 2130903860, 2130903914, 2130904044, 2130904046, 2130904047, 2130904159,
      2130904163, 2130904164, 2130904165, 2130904166, 2130904167, 2130904168, 2130904169,
      2130904170
   };
   /**
    * Seven smaller-range values come first and its one larger value, 2130903118, is last, as
    * ascending order requires.
    */
   public static final int[] intArray125 = {
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903118
   };
   public static final int[] intArray126 = {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130904191
   };
   public static final int[] intArray127 = {
      16842960, 2130903108, 2130903280, 2130903281, 2130903381, 2130903587, 2130903827,
      2130903898, 2130904023, 2130904192, 2130904194
   };
   public static final int[] intArray128 = {
      2130903284, 2130903949, 2130903950, 2130903951, 2130903952
   };
   public static final int[] intArray129 = {
      16842752, 16842970, 2130903884, 2130903887, 2130904139
   };
   public static final int[] intArray130 = {
      16842964, 2130903118, 2130903119
   };
   /**
    * Holds only 16842948, which is also the first element of intArray035, intArray036,
    * intArray038, intArray060 and intArray102.
    */
   public static final int[] intArray131 = {
      16842948
   };
   /**
    * Last field. Static initializers run in textual order, so this array is created after all the
    * others. No initializer here reads another field, so reordering the declarations changes no
    * value.
    */
   public static final int[] intArray132 = {
      16842960, 16842994, 16842995
   };
}
