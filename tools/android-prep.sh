#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources (see pom.xml), from the project's base directory.
# Input : target/aar/main/*.aar (compile+runtime AARs) and target/aar/all/*.aar (all AARs, test ones too),
#         both copied there by maven-dependency-plugin:copy-dependencies at initialize.
# Output: - AAR classes.jar (+ libs/*.jar) unpacked into target/classes (test-only AARs: target/test-classes)
#         - target/generated-sources/r/**/R.java  (app R + one R per library package, same ids)
#         - target/android/resources.ap_ + R.txt   (aapt v10 output, binary resources for Robolectric)
#         - target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
BASE=$(pwd)
T=$BASE/target
X=$T/aar-unpacked
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework-res.apk not found at $FW: apt-get install -y android-framework-res" >&2; exit 1; }

# target/classes holds unpacked library classes: start it afresh so that no class of an older AAR stays
rm -rf "$X" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes"
mkdir -p "$X" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"

RES=()      # -S args of the libraries, in file-name order (after the app's src/main/res)
PKGS=()     # library packages that get their own R class
shopt -s nullglob
for aar in "$T"/aar/all/*.aar; do
  n=$(basename "$aar" .aar)
  d=$X/$n
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -e "$T/aar/main/$n.aar" ]; then dest=$T/classes; main=1; else dest=$T/test-classes; main=0; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  [ "$main" = 1 ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era syntax that aapt v10 rejects:
    #   <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #   <attr name="android:x" format="..."/>   -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{\s*<attr\s+name="android:lStar"\s*/>}{}g;'
    #   layout attribute ="@id/x" used before the "@+id/x" that defines it -> "@+id/x"
    #   ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
    find "$d/res" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
    #   res dirs qualified for API 30+ (values-v31, color-v31, ...) name framework resources that
    #   API-29 framework-res lacks ("No resource found ... '@android:color/system_neutral1_1000'"): drop them
    find "$d/res" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' || true; } | xargs -r rm -rf
    #   <macro> (aapt2 only, material >= 1.7): inline each @macro/x, drop the <macro> elements
    perl "$BASE/tools/inline-macros.pl" "$d/res"
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done

# Library res dirs are overlays in file-name order; the app's src/main/res comes first and wins.
APP_PKG=$(tr '\n' ' ' < src/main/AndroidManifest.xml | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
# the app's partial library packages read an unqualified R of their own package
PKGS+=(fm.jiecao.jcvideoplayer_lib com.lzy.imagepicker com.widget.circleprogressbar)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/android" \
  --extra-packages "$EXTRA" \
  -F "$T/android/resources.ap_"

# A library's R.txt names every symbol its code may read (its own and its dependencies', as they were when it
# was built). Warn where one is absent from the merged table and its name occurs in the library's classes:
# that code would meet NoSuchFieldError at run time.
awk '{print $2" "$3}' "$T/android/R.txt" | sort -u > "$T/android/symbols.txt"
for rtxt in "$X"/*/R.txt; do
  d=$(dirname "$rtxt"); n=$(basename "$d")
  [ -e "$T/aar/main/$n.aar" ] && [ -f "$d/classes.jar" ] || continue
  awk '{print $2" "$3}' "$rtxt" | sort -u | comm -23 - "$T/android/symbols.txt" | awk '{print $2}' \
    | { grep -vx 'ColorStateListItem_android_lStar' || true; } | sort -u > "$d/missing.txt"
  [ -s "$d/missing.txt" ] || continue
  refs=$(unzip -p "$d/classes.jar" | { grep -a -o -F -f "$d/missing.txt" || true; } | sort -u | paste -sd' ' -)
  [ -z "$refs" ] || echo "android-prep: WARNING $n: its classes name R symbols missing from the merged resources: $refs" >&2
done

# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, dropped above): alias it to the
# index of the library's own app:lStar so that such code finds its field.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r perl -pi -e \
  's{^(\s*public static (?:final )?int )ColorStateListItem_lStar\s*=\s*(\d+);}{$1ColorStateListItem_lStar = $2;\n$1ColorStateListItem_android_lStar = $2;}'

# Sources for kotlinc: a copy of src/main/java less the entries of the pom's exclusion list (javac reads the same list)
rm -rf "$T/kt-src"; cp -r src/main/java "$T/kt-src"
perl -0ne 'print "$1\n" while /<exclude>([^<]+)<\/exclude>/g' pom.xml | (cd "$T/kt-src" && xargs -r rm -f)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prep: $(ls "$T"/aar/all/*.aar | wc -l) AARs, ${#PKGS[@]} R packages, $(find "$T/generated-sources/r" -name R.java | wc -l) R.java"
