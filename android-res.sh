#!/usr/bin/env bash
# Run by Maven in generate-sources, right after maven-dependency-plugin copied every AAR to target/aar/<scope>/.
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path: compile/runtime scope -> target/classes,
#     test scope -> target/test-classes (Maven itself puts no AAR on any class path);
#  2. runs Debian's aapt (v1) over the app's and the AARs' res/: R.java for the app package and for every
#     package whose R the AAR classes use (non-namespaced, all ids shared), and the resources APK
#     target/mynotes.ap_ that Robolectric loads (see
#     src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target FW=/usr/share/android-framework-res/framework-res.apk LOG=target/android-res.log
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then # Debian: aapt 10.0.0 (v1) + framework-res.apk of API 29
  export DEBIAN_FRONTEND=noninteractive
  { apt-get install -y -qq aapt android-framework-res || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }; } >/dev/null
fi
trap 'rm -rf $T/aar' EXIT # copied afresh by each build, so a changed version never leaves a stale AAR behind
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=() rpkgs=()
for a in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$a")") d=$T/aar-x/$(basename "$a" .aar) dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  rm -rf "$d" && mkdir -p "$d"
  unzip -qo "$a" classes.jar 'libs/*.jar' 'res/*' R.txt -d "$d" 2>/dev/null || true # not every AAR has them all
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest; done
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ]; then # make AGP-built library resources digestible for aapt v1:
    # <id name=".."/> -> <item type="id" ../>; no format="" when re-declaring android: attrs; every R.txt id declared up
    # front (material's layouts use @id/x before the @+id/x that defines it)
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    mkdir -p "$d/res/values"
    [ -f "$d/R.txt" ] && awk 'BEGIN{print "<resources>"} $2=="id"{print "<item type=\"id\" name=\""$3"\"/>"} END{print "</resources>"}' \
      "$d/R.txt" > "$d/res/values/zz_rtxt_ids.xml"
    res+=(-S "$d/res")
  fi
  # which <package>.R classes do these library classes use? (class names such as androidx/appcompat/R$styleable)
  [ -f "$d/classes.jar" ] && rpkgs+=($({ unzip -p "$d/classes.jar" || true; } \
    | grep -aoE '[a-z][a-z0-9_]*(/[a-z][a-z0-9_]*)+/R\$[a-z]+' | sed 's#/R\$.*##' | tr / . | sort -u || true))
done
pkgs=$(printf '%s\n' "${rpkgs[@]}" | sort -u | grep -vx "$APP" | paste -sd: -)
echo "R classes for: $APP:$pkgs" > $LOG
# -S: the app's res first (wins), then the AARs as overlays; -I: Debian's API 29 framework (aapt can't read android-all)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/mynotes.ap_ >> $LOG 2>&1 || { cat $LOG; exit 1; }
