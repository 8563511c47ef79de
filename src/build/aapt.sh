#!/bin/bash
# Links app + library resources with Debian's aapt (v1) against framework-res API 29.
# Produces:  $OUT/generated-sources/r/**/R.java  (app R + one R per library package)
#            $OUT/resources.ap_                  (resources.arsc + compiled xml + manifest, for Robolectric)
#            $OUT/R.txt                          (symbol table, for checking pinned ids)
# Usage: aapt.sh <basedir> <build-dir> <skip-packages (colon separated, may be empty)> [aapt|txt]
#   4th arg, how library R classes are made:
#     aapt (default): aapt --extra-packages: aapt writes the full R once per library package (slow: ~9 s of
#                     aapt and ~20 s of javac/kotlinc here for 35 packages x 2.7 MB)
#     txt           : aapt writes only the app's R; src/build/RGen.java writes each library's R from aapt's
#                     R.txt (same ids, only the library's own symbols)
set -euo pipefail
BASE=$1
OUT=$2
SKIP=":${3:-}:"
LIBR=${4:-aapt}
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }

res_args=(-S "$BASE/src/main/res")
pkgs=()
# Every unpacked AAR (target/aars/<group path>/<artifact>/<version>/ and target/aars/jetified/<name>/),
# except test-only AARs (androidx.test.*), which are not part of the app.
while IFS= read -r mf; do
  dir=$(dirname "$mf")
  case "$dir" in "$OUT/aars/androidx/test/"*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$mf" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library references its own <pkg>.R only if it has resource symbols
  if [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PKG" ] && [[ "$SKIP" != *":$pkg:"* ]]; then
    pkgs+=("$pkg")
  fi
done < <(find "$OUT/aars" -name AndroidManifest.xml | sort)

# aapt v1 does not accept two things that newer AARs (built with aapt2) contain in res/values*/ :
#   <id name="x"/>                                    -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:foo"/>    -> <attr name="android:foo"/>  (format on a framework attr
#      inside <declare-styleable>: "Attribute android:foo has already been defined")
# The exploded AARs under target/ are our own copies, so they are rewritten in place.
find "$OUT/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
'
#   "@id/x" forward reference to an id declared later in the same file (aapt2 allows it) -> "@+id/x"
find "$OUT/aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

pkgs+=(app)  # app/resources/*.java read app.R
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra_args=()
[ "$LIBR" = aapt ] && extra_args=(--extra-packages "$extra")
mkdir -p "$OUT/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK"
  "${res_args[@]}"
  "${assets[@]}"
  -J "$OUT/generated-sources/r"
  "${extra_args[@]}"
  --output-text-symbols "$OUT"
  -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}"

if [ "$LIBR" = txt ]; then
  java "$BASE/src/build/RGen.java" "$OUT/R.txt" "$OUT/aars" "$OUT/generated-sources/r" "${3:-}"
fi
