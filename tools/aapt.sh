#!/bin/bash
# Android resources for the Maven build with Debian's aapt (v1, Android 10 / API 29).
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files; their classes.jar
#     (+ libs/*.jar) are unzipped into target/classes, which is on every compile and test classpath
#  2. make AAR res/ digestible for aapt v1 (aapt2-only syntax; see compat_res)
#  3. fw-ext.apk: framework (package 0x01) resources newer than API 29, with their real public ids
#     taken from android-all's android.R, so references like android:lStar compile
#  4. aapt package: app res + all AAR res -> target/resources.ap_ (for Robolectric) + R.java for
#     every AAR package; the app's own R.java from aapt is dropped when a hand-written one exists
#  5. the ids of the hand-written R classes are pinned with a values/public.xml that tools/public.py
#     writes into a copy of src/main/res for every resource that the app or an AAR defines
# usage (from the project root):
#   tools/aapt.sh <target dir> <framework-res.apk> <android-all.jar> <app package> <R packages, colon-separated>
set -euo pipefail
T=$1; FW=$2; ALL=$3; APP_PKG=$4; R_PKGS=${5:-}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "missing $FW: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. unpack AARs
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
done

echo "[aapt.sh] ${SECONDS}s: unpacked AARs" >&2
# ---- 2. aapt2-only syntax -> aapt v1 syntax (same meaning)
compat_res() {   # $1 = res dir (a copy under target/)
  local r=$1 vals
  # forward references to ids declared later in the same file: aapt2 accepts @id/x, aapt v1 wants @+id/x
  find "$r" -path '*/layout*/*.xml' -exec grep -l '"@id/' {} + | xargs -r sed -i 's#"@id/#"@+id/#g' || true
  vals=$(find "$r" -path '*/values*/*.xml')
  [ -n "$vals" ] || return 0
  # <id name="x"/>  ->  <item type="id" name="x"/>
  sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' $vals
  # <macro name="m">v</macro> + @macro/m: expand like aapt2 does, then drop the definitions
  if grep -q '<macro ' $vals; then
    sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1\t\2#p' $vals |
      awk -F'\t' '{v=$2; gsub(/[|&\\]/,"\\\\&",v); print "s|@macro/" $1 "\"|" v "\"|g"; print "s|@macro/" $1 "<|" v "<|g"}' > "$T/macros.sed"
    find "$r" -name '*.xml' -exec grep -l '@macro/' {} + | xargs -r sed -i -f "$T/macros.sed" || true
    sed -i -E '/<macro name=.*<\/macro>/d' $vals
  fi
  # <dimen>30%</dimen>: aapt v1 only takes fractions in <item type="dimen">
  sed -i -E 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' $vals
  # format="..." on android: attrs inside styleables: aapt v1 takes it as a second definition
  sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]+") format="[^"]*"#\1#g' $vals
  # an attr listed twice in one <declare-styleable> (aapt2 merges, aapt v1 rejects): keep the first
  for v in $vals; do
    awk '/<declare-styleable/{delete seen} /<attr [^>]*name="/{ if (match($0,/name="[^"]+"/)) { k=substr($0,RSTART,RLENGTH); if (insty && (k in seen) && $0 ~ /\/>/) next; seen[k]=1 } }
         /<declare-styleable/{insty=1} /<\/declare-styleable>/{insty=0} {print}' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
  done
}

# ---- 3. framework resources added after API 29, with their real ids (compile-time only; at run
#         time Robolectric uses the real android-all resources, which have the same ids)
X="$T/fw-ext"; rm -rf "$X"; mkdir -p "$X/res/values" "$X/cls"
TYPES="attr color dimen drawable string integer bool id"
( cd "$X/cls" && unzip -q -o "$ALL" $(for t in $TYPES; do echo "android/R\$$t.class"; done) )
aapt dump resources "$FW" 2>/dev/null | sed -n -E 's#.*spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+):.*#\1#p' | sort -u > "$X/have.txt"
javap -constants -cp "$X/cls" $(for t in $TYPES; do echo "android.R\$$t"; done) |
  awk '/class android\.R\$/{t=$0; sub(/.*R\$/,"",t); sub(/[ {].*/,"",t)}
       /static final int [A-Za-z0-9_]+ = -?[0-9]+;/{n=$5; v=$7; sub(/;/,"",v); printf "%s/%s 0x%08x\n", t, n, v}' |
  sort > "$X/all.txt"
{
  echo '<resources>'
  join -v1 "$X/all.txt" "$X/have.txt" | while read -r tn id; do
    t=${tn%%/*}; n=${tn#*/}
    case $t in
      attr) echo "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";;
      color|drawable) echo "<$t name=\"$n\">#00000000</$t>";;
      dimen) echo "<dimen name=\"$n\">0dp</dimen>";;
      string) echo "<string name=\"$n\">x</string>";;
      integer) echo "<integer name=\"$n\">0</integer>";;
      bool) echo "<bool name=\"$n\">false</bool>";;
      id) echo "<item type=\"id\" name=\"$n\"/>";;
    esac
    echo "<public type=\"$t\" name=\"$n\" id=\"$id\"/>"
  done
  echo '</resources>'
} > "$X/res/values/values.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/fw-ext.apk"

echo "[aapt.sh] ${SECONDS}s: fw-ext.apk built" >&2
# ---- 4. aapt package
ARGS=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  compat_res "$d/res"
  ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
RES="$T/res"; rm -rf "$RES"; cp -r src/main/res "$RES"; mkdir -p "$RES/values"
python3 tools/public.py "$T/public.xml" src/main/java "$RES" "$T"/aar/*/res
cp "$T/public.xml" "$RES/values/public.xml"
[ -z "$R_PKGS" ] || PKGS+=(${R_PKGS//:/ })
GEN="$T/generated-sources/aapt"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" -I "$X/fw-ext.apk" \
  -S "$RES" "${ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$GEN" -F "$T/resources.ap_" 2>&1 | { grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "aapt failed" >&2; exit 1; }

echo "[aapt.sh] ${SECONDS}s: aapt package done" >&2
python3 tools/retype.py "$(cat "$T/public.xml.swap")" "$T/resources.ap_" "$GEN"
# ---- AAR R classes: aapt v1 writes the full R (~2.5 MB) into each of the ~50 --extra-packages.
# Keep one with non-final inner classes; every other package's R$type just extends it (javac and the
# JVM resolve a static field through the superclass, so library bytecode getstatic still links).
BASE_PKG=${PKGS[0]}; BASE="$GEN/${BASE_PKG//.//}/R.java"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$BASE"
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$BASE_PKG" ] && continue
  f="$GEN/${p//.//}/R.java"
  { echo "package $p;"; echo "public final class R {"
    for c in $(grep -oE 'public static final class [a-z_]+' "$f" | awk '{print $5}'); do
      echo "  public static final class $c extends $BASE_PKG.R.$c {}"; done
    echo "}"; } > "$f.tmp" && mv "$f.tmp" "$f"
done

echo "[aapt.sh] ${SECONDS}s: R classes slimmed" >&2
# ---- the app's R: a hand-written one wins; check that aapt gave each id that it defines the same value as
#      the hand-written R classes (the app's R.java and the library packages' R.java/R$type.java, hex or decimal)
APP_R="src/main/java/${APP_PKG//.//}/R.java"; GEN_R="$GEN/${APP_PKG//.//}/R.java"
if [ -f "$APP_R" ]; then
  fields() { awk '/class [A-Za-z$]+ *\{/{c=$0; sub(/.*class (R\$)?/,"",c); sub(/[ {].*/,"",c)}
                  c != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/{l=$0; sub(/.*static final int /,"",l); gsub(/[ ;]/,"",l)
                    v=l; sub(/.*=/,"",v); sub(/=.*/,"",l); if (v !~ /^0x/) v=sprintf("0x%08x", v); print c "." l "=" tolower(v)}' "$@" | sort -u; }
  HAND=$(find src/main/java -name R.java -o -name 'R$*.java')
  bad=$(comm -23 <(fields $HAND) <(fields "$GEN_R") | awk -F= 'NR==FNR{have[$1]=1; next} ($1 in have)' <(fields "$GEN_R") -)
  [ -z "$bad" ] || { echo "hand-written R classes disagree with aapt (pin these in res/values/public.xml):" >&2; echo "$bad" >&2; exit 1; }
  rm "$GEN_R"
fi
